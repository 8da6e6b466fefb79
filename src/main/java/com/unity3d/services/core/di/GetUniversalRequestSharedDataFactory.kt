/*
 * Resolves the four inputs of the shared request data (timestamps, session, device info and
 * developer consent) and passes them to ServiceProvider in that order, which is the
 * GetUniversalRequestSharedData constructor order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestSharedDataFactory(
    private val registry: ServicesRegistry,
) : () -> GetUniversalRequestSharedData {
    override fun invoke(): GetUniversalRequestSharedData {
        // Developer consent is looked up by its repository interface, so the shared data reads
        // whichever consent repository is registered for that type.
        return ServiceProvider.provideGetUniversalRequestSharedData(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", DeveloperConsentRepository::class))
        )
    }
}
