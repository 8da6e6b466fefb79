/*
 * Builds the TriggerInitializeListener through ServiceProvider, giving it the unnamed
 * ISDKDispatchers that it looks up in the registry when invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.services.core.domain.ISDKDispatchers

internal class TriggerInitializeListenerFactory(
    private val registry: ServicesRegistry,
) : () -> TriggerInitializeListener {
    override fun invoke(): TriggerInitializeListener {
        // If no dispatchers are registered, resolveService throws IllegalStateException here.
        return ServiceProvider.provideTriggerInitializeListener(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
