/*
 * Wraps the ByteStringStore named "gateway_cache.pb" in a ByteStringDataSource using the same
 * provider as the other .pb-named byte stores. Only the name string distinguishes this store from
 * those stores.
 */
package com.unity3d.services.core.di

import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class GatewayCacheByteStringDataSourceFactory(val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        val byteStringStore = registry.resolveService(ServiceKey(
            "gateway_cache.pb", ByteStringStore::class
        )) as ByteStringStore

        return ServiceProvider.provideByteStringDataSource(
            byteStringStore = byteStringStore
        )
    }
}
