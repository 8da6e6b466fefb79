/*
 * Resolves five unnamed services and passes them to ServiceProvider in the order of
 * provideHttpClient's parameters. That call blocks the thread that invokes this factory until the
 * Cronet provider install completes and a client is handed back. Resolving HttpClient can
 * therefore take as long as that install.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient

internal class HttpClientFactory(
    private val registry: ServicesRegistry,
) : () -> HttpClient {
    override fun invoke(): HttpClient {
        return ServiceProvider.provideHttpClient(
            registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
            registry.resolveService(ServiceKey("", AlternativeFlowReader::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
