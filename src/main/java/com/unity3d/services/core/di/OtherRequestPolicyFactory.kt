/*
 * Builds the GetRequestPolicy for the remaining request kind via provideOtherRequestPolicy,
 * reusing the same empty-named SessionRepository as the other policy factories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OtherRequestPolicyFactory(val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val sessionRepository = registry.resolveService(ServiceKey(
            "", SessionRepository::class
        )) as SessionRepository

        return ServiceProvider.provideOtherRequestPolicy(
            sessionRepository = sessionRepository
        )
    }
}
