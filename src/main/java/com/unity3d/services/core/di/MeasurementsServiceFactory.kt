/*
 * Builds MeasurementsService from the registry's dispatchers. Its context comes from
 * ClientProperties and its event sender from SharedInstances, so it reads state that is held
 * outside the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class MeasurementsServiceFactory(
    private val registry: ServicesRegistry,
) : () -> MeasurementsService {
    override fun invoke(): MeasurementsService {
        return MeasurementsService(
            ClientProperties.getApplicationContext(),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            SharedInstances.webViewEventSender,
        )
    }
}
