/*
 * Builds MediationRepository through ServiceProvider from the unnamed MediationDataSource.
 * provideMediationRepository only wraps that source.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> MediationRepository {
    override fun invoke(): MediationRepository {
        return ServiceProvider.provideMediationRepository(
            registry.resolveService(ServiceKey("", MediationDataSource::class))
        )
    }
}
