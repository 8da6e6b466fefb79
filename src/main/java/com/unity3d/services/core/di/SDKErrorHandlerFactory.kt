/*
 * Assembles the SDKErrorHandler from four empty-named dependencies: coroutine dispatchers, the
 * AlternativeFlowReader, the diagnostic event sender and the metrics sender. All four are resolved
 * before ServiceProvider.provideSDKErrorHandler is called. Every dependency must therefore be
 * resolvable whenever the handler is created, even if a given error path never uses it.
 * SDKScopeFactory later resolves an SDKErrorHandler under the "sdk" name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import m5.SDKErrorHandler

internal class SDKErrorHandlerFactory(val registry: ServicesRegistry) : () -> SDKErrorHandler {
    override fun invoke(): SDKErrorHandler {
        val sdkDispatchers = registry.resolveService(ServiceKey(
            "", ISDKDispatchers::class
        )) as ISDKDispatchers
                val alternativeFlowReader = registry.resolveService(ServiceKey(
            "", AlternativeFlowReader::class
        )) as AlternativeFlowReader
                val sendDiagnosticEvent = registry.resolveService(ServiceKey(
            "", SendDiagnosticEvent::class
        )) as SendDiagnosticEvent
                val sdkMetricsSender = registry.resolveService(ServiceKey(
            "", SDKMetricsSender::class
        )) as SDKMetricsSender

        // Passing by name ties each dependency to its parameter, which matters because four
        // similarly shaped collaborators are handed over at once.
        return ServiceProvider.provideSDKErrorHandler(
            sdkDispatchers = sdkDispatchers,
            alternativeFlowReader = alternativeFlowReader,
            sendDiagnosticEvent = sendDiagnosticEvent,
            sdkMetricsSender = sdkMetricsSender
        )
    }
}
