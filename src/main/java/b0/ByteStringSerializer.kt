package b0

import androidx.datastore.core.Serializer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.InputStream
import java.io.OutputStream

/** Stores a ByteString as the file's bytes as they are; an empty store holds an empty ByteString. */
object ByteStringSerializer : Serializer<ByteString> {
    override val defaultValue: ByteString = ByteString.EMPTY

    /**
     * Reads the whole stream; a zero-length file yields an empty ByteString, equal to
     * defaultValue.
     */
    override suspend fun readFrom(input: InputStream): ByteString = input.readBytes().toByteString()

    override suspend fun writeTo(t: ByteString, output: OutputStream) = t.write(output)
}
