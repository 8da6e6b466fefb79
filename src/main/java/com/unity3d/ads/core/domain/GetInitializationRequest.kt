package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository

/** Builds the gateway's initialization request. */
class GetInitializationRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getClientInfo: GetClientInfo,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val legacyUserConsentRepository: LegacyUserConsentRepository,
)
