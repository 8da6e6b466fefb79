package b0

import androidx.datastore.core.DataStore
import okio.ByteString

/** A DataStore of raw bytes, one for each named store file. */
class ByteStringStore(val dataStore: DataStore<ByteString>) : DataStore<ByteString> by dataStore
