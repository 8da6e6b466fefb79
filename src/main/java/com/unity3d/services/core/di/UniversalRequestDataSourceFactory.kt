/*
 * Builds the UniversalRequestDataSource over the ByteStringStore registered as
 * "universal_request.pb". Unlike the other .pb-named stores, it goes through
 * provideUniversalRequestDataSource rather than the generic provideByteStringDataSource.
 */
package com.unity3d.services.core.di

import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

internal class UniversalRequestDataSourceFactory(val registry: ServicesRegistry) : () -> UniversalRequestDataSource {
    override fun invoke(): UniversalRequestDataSource {
        val byteStringStore = registry.resolveService(ServiceKey(
            "universal_request.pb", ByteStringStore::class
        )) as ByteStringStore

        return ServiceProvider.provideUniversalRequestDataSource(
            byteStringStore = byteStringStore
        )
    }
}
