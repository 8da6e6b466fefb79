package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

// Supplies the file that backs the universal request data store.
internal class UniversalRequestDataStoreFile(private val context: Context) :
    () -> File {
    override fun invoke(): File {
        // The name is a constant, so every call passes the same arguments.
        return context.dataStoreFile("universal_request.pb")
    }
}
