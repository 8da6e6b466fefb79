package com.unity3d.ads.core.domain

import com.unity3d.ads.gatewayclient.GatewayClient

/** Sends a privacy update to the gateway under its request policy. */
class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
)
