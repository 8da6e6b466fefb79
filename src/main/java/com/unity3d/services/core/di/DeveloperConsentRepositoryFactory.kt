/*
 * Wraps the registry's DeveloperConsentDataSource in AndroidDeveloperConsentRepository on each
 * call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

internal class DeveloperConsentRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> DeveloperConsentRepository {
    override fun invoke(): DeveloperConsentRepository {
        // The key names the interface, so the source registered for that type is the one wrapped,
        // whatever concrete class it is.
        return AndroidDeveloperConsentRepository(
            registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class)),
        )
    }
}
