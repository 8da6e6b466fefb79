/*
 * Builds the SDKScope from the dispatchers and an SDKErrorHandler through
 * ServiceProvider.provideSDKScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import m5.SDKErrorHandler
import m5.SDKScope

internal class SDKScopeFactory(val registry: ServicesRegistry) : () -> SDKScope {
    override fun invoke(): SDKScope {
        val sdkDispatchers = registry.resolveService(ServiceKey(
            "", ISDKDispatchers::class
        )) as ISDKDispatchers
                // The handler is keyed "sdk", not the empty name used for the dispatchers, so it
                // must be registered under that exact string to be found.
                val sdkErrorHandler = registry.resolveService(ServiceKey(
            "sdk", SDKErrorHandler::class
        )) as SDKErrorHandler

        return ServiceProvider.provideSDKScope(
            sdkDispatchers = sdkDispatchers,
            sdkErrorHandler = sdkErrorHandler
        )
    }
}
