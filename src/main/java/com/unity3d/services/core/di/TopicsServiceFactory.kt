/*
 * Builds a TopicsService from three inputs: the application context held by ClientProperties, the
 * unnamed ISDKDispatchers from the registry, and the web view event sender that SharedInstances
 * holds.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class TopicsServiceFactory(
    private val registry: ServicesRegistry,
) : () -> TopicsService {
    /**
     * Reads ClientProperties' lateinit context, so setApplicationContext must have run before this
     * is invoked, or the read throws.
     */
    override fun invoke(): TopicsService {
        return TopicsService(
            ClientProperties.getApplicationContext(),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            SharedInstances.webViewEventSender,
        )
    }
}
