/*
 * Builds HandleGatewayInitializationResponse when invoked by resolving its three dependencies from
 * the registry and passing them to ServiceProvider. The coroutine scope is read under the name
 * "sdk", which is where initialize registers the SDK scope; the other two keys are unnamed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope

internal class HandleGatewayInitializationResponseFactory(
    private val registry: ServicesRegistry,
) : () -> HandleGatewayInitializationResponse {
    override fun invoke(): HandleGatewayInitializationResponse {
        return ServiceProvider.provideHandleGatewayInitializationResponse(
            registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("sdk", CoroutineScope::class))
        )
    }
}
