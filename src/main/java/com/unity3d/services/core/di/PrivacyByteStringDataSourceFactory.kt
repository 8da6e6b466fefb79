/*
 * Wraps the ByteStringStore registered as "privacy.pb" in a ByteStringDataSource.
 * SessionRepositoryFactory looks up a ByteStringDataSource under this same name string.
 */
package com.unity3d.services.core.di

import b0.ByteStringStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class PrivacyByteStringDataSourceFactory(val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        val byteStringStore = registry.resolveService(ServiceKey(
            "privacy.pb", ByteStringStore::class
        )) as ByteStringStore

        return ServiceProvider.provideByteStringDataSource(
            byteStringStore = byteStringStore
        )
    }
}
