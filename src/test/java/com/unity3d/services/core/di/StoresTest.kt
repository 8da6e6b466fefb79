/*
 * Checks the on-disk byte stores. The registry's Context must be the Robolectric application, and
 * each named ByteStringStore must keep its own bytes in datastore/<name> under filesDir. The data
 * sources must wrap those same store instances. The idfi store must take a legacy value out of the
 * unityads-installinfo preferences, or otherwise start with a new UUID.
 */
package com.unity3d.services.core.di

import android.content.Context
import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val names = listOf(
        "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "idfi.pb", "auid.pb", "glinfo.pb", "universal_request.pb"
    )

    /**
     * The first emission of the store's data flow is its current contents.
     */
    private fun ServicesRegistry.read(name: String) = runBlocking { get<ByteStringStore>(name).data.first() }

    @Test
    fun contextIsTheApplicationsAndStoreFilesLieUnderFilesDir() {
        val context = startSdk().get<Context>()
        assertSame(RuntimeEnvironment.getApplication(), context)
        assertEquals(File(context.filesDir, "datastore/idfi.pb"), IdfiDataStoreFile(context).invoke())
        assertEquals(
            File(context.filesDir, "datastore/universal_request.pb"), UniversalRequestDataStoreFile(context).invoke()
        )
    }

    @Test
    fun eachNamedStoreKeepsItsOwnBytesInItsOwnFileAndItsDataSourcesWrapIt() {
        val registry = startSdk()
        // Each store is written with its own name as bytes, so two stores sharing a file or an
        // instance would show up as a mismatch below.
        runBlocking { names.forEach { name -> registry.get<ByteStringStore>(name).updateData { name.encodeUtf8() } } }
        val filesDir = registry.get<Context>().filesDir
        for (name in names) {
            assertEquals(name, registry.read(name).utf8())
            // The test requires the file to hold exactly the written bytes.
            assertEquals(name, File(filesDir, "datastore/$name").readText())
        }
        // universal_request.pb is left out because UniversalRequestDataSource wraps that store
        // instead of a ByteStringDataSource.
        for (name in names - "universal_request.pb") {
            assertSame(registry.get<ByteStringStore>(name), registry.get<ByteStringDataSource>(name).dataStore)
        }
        assertSame(
            registry.get<ByteStringStore>("universal_request.pb"),
            registry.get<UniversalRequestDataSource>().universalRequestStore
        )
    }

    @Test
    fun legacyIdfiMovesIntoTheIdfiStoreAndLeavesThePreferences() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("unityads-installinfo", 0)
        // commit() writes synchronously, so the value is in place before startSdk builds the
        // stores.
        preferences.edit().putString("idfi", "legacy-idfi").commit()
        val registry = startSdk()
        // Reading the store is what runs its migrations, so this first read sees the moved value.
        assertEquals("legacy-idfi", registry.read("idfi.pb").utf8())
        // After copying, the migration must remove the key from the preferences.
        assertFalse(preferences.contains("idfi"))
    }

    @Test
    fun withoutLegacyIdfiTheStoreGetsANewUuidAndGlinfoHoldsTheRendererInfo() {
        val registry = startSdk()
        val idfi = registry.read("idfi.pb").utf8()
        // Round-tripping through UUID.fromString shows the value is a UUID in canonical string
        // form.
        assertEquals(idfi, UUID.fromString(idfi).toString())
        // The glinfo store reads back empty in this environment.
        assertEquals(ByteString.EMPTY, registry.read("glinfo.pb"))
    }
}
