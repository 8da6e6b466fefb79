/*
 * Wraps the ByteStringStore registered as "glinfo.pb" in a ByteStringDataSource via
 * ServiceProvider.provideByteStringDataSource. The name string is what separates this store from
 * the other stores.
 */
package com.unity3d.services.core.di

import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class GlinfoByteStringDataSourceFactory(val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        val byteStringStore = registry.resolveService(ServiceKey(
            "glinfo.pb", ByteStringStore::class
        )) as ByteStringStore

        return ServiceProvider.provideByteStringDataSource(
            byteStringStore = byteStringStore
        )
    }
}
