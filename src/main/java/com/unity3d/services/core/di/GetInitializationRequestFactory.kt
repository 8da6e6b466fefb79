/*
 * Gathers the five dependencies of the initialization request builder from the registry, each by
 * its type, and passes them to ServiceProvider in constructor order: the payload wrapper, client
 * info, session, device info and legacy user consent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationRequestFactory(
    private val registry: ServicesRegistry,
) : () -> GetInitializationRequest {
    override fun invoke(): GetInitializationRequest {
        // GetUniversalRequestForPayLoad is constructed with a GetUniversalRequestSharedData, so
        // that builder must be available before this one.
        return ServiceProvider.provideGetInitializationRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", GetClientInfo::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class))
        )
    }
}
