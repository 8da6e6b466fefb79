/*
 * Assembles the handler for the ad player's calls into the SDK from nine registry lookups, each by
 * type. They are passed to ServiceProvider in the HandleAndroidInvocationsUseCase constructor
 * order: player context, operative events, refresh, URL opening, session, device info, campaign
 * state, privacy update sending and diagnostics.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignStateRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.HandleAndroidInvocationsUseCase
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class HandleAndroidInvocationsUseCaseFactory(
    private val registry: ServicesRegistry,
) : () -> HandleAndroidInvocationsUseCase {
    override fun invoke(): HandleAndroidInvocationsUseCase {
        // The result of provideGetAndroidExposureUseCase is returned as this use case, and all
        // nine lookups run before that call, left to right in argument order.
        return ServiceProvider.provideGetAndroidExposureUseCase(
            registry.resolveService(ServiceKey("", GetAndroidAdPlayerContext::class)),
            registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),
            registry.resolveService(ServiceKey("", Refresh::class)),
            registry.resolveService(ServiceKey("", HandleOpenUrl::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", CampaignStateRepository::class)),
            registry.resolveService(ServiceKey("", SendPrivacyUpdateRequest::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
