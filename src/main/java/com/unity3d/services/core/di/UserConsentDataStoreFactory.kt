/*
 * Builds the user consent DataStore through ServiceProvider from the registry's unnamed Context
 * and ISDKDispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers

internal class UserConsentDataStoreFactory(
    private val registry: ServicesRegistry,
) : () -> DataStore<*> {
    override fun invoke(): DataStore<*> {
        // Both lookups happen only at invoke time, so both keys must be registered by then.
        return ServiceProvider.provideUserConsentDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
