/*
 * Resolves the session and mediation repositories and hands them to ServiceProvider, session
 * first, which builds the GetClientInfo use case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoFactory(
    private val registry: ServicesRegistry,
) : () -> GetClientInfo {
    /**
     * A new GetClientInfo is built on each call from the registry's repositories.
     */
    override fun invoke(): GetClientInfo {
        return ServiceProvider.provideGetClientInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", MediationRepository::class))
        )
    }
}
