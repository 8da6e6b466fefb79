package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

// Supplies the file that backs the IDFI data store.
internal class IdfiDataStoreFile(private val context: Context) :
    () -> File {
    override fun invoke(): File {
        // The name is a constant, so every call passes the same arguments.
        return context.dataStoreFile("idfi.pb")
    }
}
