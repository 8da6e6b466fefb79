/*
 * Assembles Load from seven registry services and passes them by position to
 * ServiceProvider.provideLoad. Its request policy is the "ad_req" one, which RefreshFactory also
 * uses. With the default native configuration, that means no retries and a 5 000 ms timeout.
 * Changing the name here changes the retry count and timeout that ad loads get.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class LoadFactory(
    private val registry: ServicesRegistry,
) : () -> Load {
    override fun invoke(): Load {
        return ServiceProvider.provideLoad(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", GetAdRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class)),
            registry.resolveService(ServiceKey("", AdRepository::class))
        )
    }
}
