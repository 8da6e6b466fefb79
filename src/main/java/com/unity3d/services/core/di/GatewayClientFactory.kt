/*
 * Assembles the GatewayClient from three collaborators resolved under empty names: the HttpClient,
 * the handler for gateway universal responses and the diagnostic event sender. Each collaborator
 * is fetched before the provider runs, so every one of them must be resolvable whenever a client
 * is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class GatewayClientFactory(val registry: ServicesRegistry) : () -> GatewayClient {
    override fun invoke(): GatewayClient {
        val httpClient = registry.resolveService(ServiceKey(
            "", HttpClient::class
        )) as HttpClient
                val handleUniversalResponse = registry.resolveService(ServiceKey(
            "", HandleGatewayUniversalResponse::class
        )) as HandleGatewayUniversalResponse
                val sendDiagnosticEvent = registry.resolveService(ServiceKey(
            "", SendDiagnosticEvent::class
        )) as SendDiagnosticEvent

        // Named arguments keep each collaborator bound to its matching provider parameter even if
        // that signature's order changes.
        return ServiceProvider.provideGatewayClient(
            httpClient = httpClient,
            handleUniversalResponse = handleUniversalResponse,
            sendDiagnosticEvent = sendDiagnosticEvent
        )
    }
}
