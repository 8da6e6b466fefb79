/*
 * Wraps the unnamed LegacyUserConsentDataSource in AndroidLegacyUserConsentRepository. That source
 * in turn needs the legacy rules and the private JsonStorage, so resolving this repository pulls
 * in both.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

internal class LegacyUserConsentRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> LegacyUserConsentRepository {
    override fun invoke(): LegacyUserConsentRepository {
        return AndroidLegacyUserConsentRepository(
            registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)),
        )
    }
}
