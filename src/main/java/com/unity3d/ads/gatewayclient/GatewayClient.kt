package com.unity3d.ads.gatewayclient

import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.network.core.HttpClient

/** Sends universal requests over the HttpClient and hands their answers on. */
class GatewayClient(
    val httpClient: HttpClient,
    val handleUniversalResponse: HandleGatewayUniversalResponse,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)
