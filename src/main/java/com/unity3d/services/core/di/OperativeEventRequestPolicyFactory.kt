/*
 * Builds the request policy for operative events from the empty-named SessionRepository. Each
 * GetRequestPolicy factory resolves the same repository, and only the ServiceProvider method
 * chosen differs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OperativeEventRequestPolicyFactory(val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val sessionRepository = registry.resolveService(ServiceKey(
            "", SessionRepository::class
        )) as SessionRepository

        return ServiceProvider.provideOperativeEventRequestPolicy(
            sessionRepository = sessionRepository
        )
    }
}
