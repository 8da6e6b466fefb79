package com.unity3d.ads.core.domain

import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

/** Refreshes an ad's data through the gateway under the ad request policy. */
class Refresh(
    val dispatchers: ISDKDispatchers,
    val getAdDataRefreshRequest: GetAdDataRefreshRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
)
