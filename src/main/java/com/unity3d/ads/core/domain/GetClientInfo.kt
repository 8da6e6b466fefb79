package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository

/** Builds the client info from the session and mediation settings. */
class GetClientInfo(
    val sessionRepository: SessionRepository,
    val mediationRepository: MediationRepository,
)
