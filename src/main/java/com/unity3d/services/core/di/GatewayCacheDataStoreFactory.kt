/*
 * Builds the gateway cache DataStore through ServiceProvider from the registry's application
 * Context and SDK dispatchers, returning it as DataStore<*>, which hides its element type from
 * callers.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers

internal class GatewayCacheDataStoreFactory(
    private val registry: ServicesRegistry,
) : () -> DataStore<*> {
    override fun invoke(): DataStore<*> {
        return ServiceProvider.provideGatewayCacheDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
