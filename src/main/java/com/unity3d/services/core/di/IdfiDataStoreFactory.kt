/*
 * Builds the idfi ByteStringStore from Context, dispatchers and two named migrations. Their order
 * matters: the preferences migration runs first, so the random default only fills the store when
 * no saved idfi was found.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers

internal class IdfiDataStoreFactory(
    private val registry: ServicesRegistry,
) : () -> DataStore<*> {
    override fun invoke(): DataStore<*> {
        return ServiceProvider.provideIdfiDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("unityads-installinfo", DataMigration::class)),
            registry.resolveService(ServiceKey("default-migration", DataMigration::class))
        )
    }
}
