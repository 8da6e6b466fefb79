/*
 * Assembles Refresh from the dispatchers, the ad data refresh request builder, the "ad_req"
 * request policy and GatewayClient, in provideRefresh's parameter order. Because it shares
 * "ad_req" with Load, a refresh gets the same retry count and timeout as an ad load.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class RefreshFactory(
    private val registry: ServicesRegistry,
) : () -> Refresh {
    override fun invoke(): Refresh {
        return ServiceProvider.provideRefresh(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class))
        )
    }
}
