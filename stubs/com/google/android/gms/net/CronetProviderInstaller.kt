// Stand-in for Google Play services' CronetProviderInstaller, on a device without Play services.
package com.google.android.gms.net

import android.content.Context
import com.google.android.gms.tasks.Task

/** Installs the Cronet provider of Play services; without them the task has finished unsuccessfully. */
object CronetProviderInstaller {
    /**
     * Always fails, unlike Play services.
     */
    fun installProvider(context: Context): Task<Void> = Task(isSuccessful = false)
}
