// Stand-in for the datastore file helper that the SDK calls by its minified name a0.a.a.
package a0

import android.content.Context
import java.io.File

/** Places a named DataStore's file under the app's files directory. */
object a {
    fun a(context: Context, name: String): File = File(context.filesDir, "datastore/$name")
}
