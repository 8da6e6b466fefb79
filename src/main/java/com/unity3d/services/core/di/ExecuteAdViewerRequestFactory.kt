/*
 * Resolves the SDK dispatchers and the registry's HttpClient, then lets ServiceProvider build the
 * ExecuteAdViewerRequest from them.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

internal class ExecuteAdViewerRequestFactory(
    private val registry: ServicesRegistry,
) : () -> ExecuteAdViewerRequest {
    override fun invoke(): ExecuteAdViewerRequest {
        // Dispatchers come first, matching the ExecuteAdViewerRequest constructor order.
        return ServiceProvider.provideExecuteAdViewerRequest(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", HttpClient::class)),
        )
    }
}
