/*
 * Builds a MediationDataSource over the JsonStorage keyed by the PUBLIC storage type's enum name,
 * through ServiceProvider.provideMediationDataSource. It shares that key with the alternative flow
 * reader's factory, so both resolve the storage registered under that name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class MediationDataSourceFactory(val registry: ServicesRegistry) : () -> MediationDataSource {
    override fun invoke(): MediationDataSource {
        val jsonStorage = registry.resolveService(ServiceKey(
            StorageManager.StorageType.PUBLIC.name, JsonStorage::class)) as JsonStorage

        return ServiceProvider.provideMediationDataSource(
            jsonStorage = jsonStorage
        )
    }
}
