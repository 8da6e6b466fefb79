/*
 * Wraps the ByteStringStore registered under the "auid.pb" name in a ByteStringDataSource via
 * ServiceProvider.provideByteStringDataSource. The store's class alone does not identify it, so
 * the name string selects which store is used.
 */
package com.unity3d.services.core.di

import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class AuidByteStringDataSourceFactory(val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        val byteStringStore = registry.resolveService(ServiceKey(
            "auid.pb", ByteStringStore::class
        )) as ByteStringStore

        return ServiceProvider.provideByteStringDataSource(
            byteStringStore = byteStringStore
        )
    }
}
