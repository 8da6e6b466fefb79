/*
 * Assembles InitializeBoldSDK from thirteen registry services and passes them by position to
 * ServiceProvider.provideInitializeBoldSDK. Only the request policy has a name. It is "init_req",
 * so initialization uses the init policy from the session's native configuration rather than the
 * ad or other policies. With the defaults, that policy allows 3 retries and a 10 000 ms timeout.
 * Every other key is unnamed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class InitializeBoldSDKFactory(
    private val registry: ServicesRegistry,
) : () -> InitializeBoldSDK {
    override fun invoke(): InitializeBoldSDK {
        // The arguments must stay in provideInitializeBoldSDK's parameter order. StorageManager
        // here is the data.manager class, not the device StorageManager whose StorageType names
        // the JsonStorage entries.
        return ServiceProvider.provideInitializeBoldSDK(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", GetInitializationRequest::class)),
            registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", EventObservers::class)),
            registry.resolveService(ServiceKey("", TriggerInitializeListener::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", StorageManager::class)),
            registry.resolveService(ServiceKey("", SDKPropertiesManager::class))
        )
    }
}
