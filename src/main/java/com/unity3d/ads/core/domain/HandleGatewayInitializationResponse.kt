package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository
import kotlinx.coroutines.CoroutineScope

/** Applies the gateway's initialization response in the SDK scope. */
class HandleGatewayInitializationResponse(
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val sdkScope: CoroutineScope,
)
