/*
 * Constructs GetPrivacyUpdateRequest directly rather than through ServiceProvider, wrapping the
 * registry's GetUniversalRequestForPayLoad so that privacy updates share the universal request
 * path.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetPrivacyUpdateRequestFactory(
    private val registry: ServicesRegistry,
) : () -> GetPrivacyUpdateRequest {
    override fun invoke(): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
        )
    }
}
