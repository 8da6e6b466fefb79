package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.CampaignStateRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

/** Answers the calls that the ad player makes into the SDK. */
class HandleAndroidInvocationsUseCase(
    val getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
    val getOperativeEventApi: GetOperativeEventApi,
    val refresh: Refresh,
    val handleOpenUrl: HandleOpenUrl,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignStateRepository: CampaignStateRepository,
    val sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)
