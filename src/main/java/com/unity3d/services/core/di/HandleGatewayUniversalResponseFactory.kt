/*
 * Builds HandleGatewayUniversalResponse by resolving the unnamed SessionRepository and
 * DeviceInfoRepository and passing them, in that order, to ServiceProvider. provideGatewayClient
 * takes the result as its response handler.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class HandleGatewayUniversalResponseFactory(
    private val registry: ServicesRegistry,
) : () -> HandleGatewayUniversalResponse {
    override fun invoke(): HandleGatewayUniversalResponse {
        return ServiceProvider.provideHandleGatewayUniversalResponse(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class))
        )
    }
}
