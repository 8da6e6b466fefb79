/*
 * Assembles the SessionRepository from three byte-string data sources and the NativeConfiguration,
 * all passed to ServiceProvider.provideSessionRepository. The data sources are keyed
 * "gateway_cache.pb", "privacy.pb" and "privacy_fsm.pb". The NativeConfiguration is resolved under
 * an empty name. Every request policy factory resolves this repository, so building any of those
 * policies forces these lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import t4.NativeConfiguration

internal class SessionRepositoryFactory(val registry: ServicesRegistry) : () -> SessionRepository {
    override fun invoke(): SessionRepository {
        // All three lookups share the ByteStringDataSource class, so the name string alone tells
        // them apart. Swapping two names would give the repository the wrong store without any
        // type error.
        val gatewayCacheByteStringDataSource = registry.resolveService(ServiceKey(
            "gateway_cache.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val privacyByteStringDataSource = registry.resolveService(ServiceKey(
            "privacy.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val privacyFsmDataSource = registry.resolveService(ServiceKey(
            "privacy_fsm.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val nativeConfiguration = registry.resolveService(ServiceKey(
            "", NativeConfiguration::class
        )) as NativeConfiguration

        // Named arguments matter here because three parameters share one type and positional order
        // would not be checked.
        return ServiceProvider.provideSessionRepository(
            gatewayCacheByteStringDataSource = gatewayCacheByteStringDataSource,
            privacyByteStringDataSource = privacyByteStringDataSource,
            privacyFsmDataSource = privacyFsmDataSource,
            nativeConfiguration = nativeConfiguration
        )
    }
}
