/*
 * Builds the ByteStringStore for privacy_fsm.pb from Context and dispatchers. The store has no
 * migrations and does its file work on the IO dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers

internal class PrivacyFsmDataStoreFactory(
    private val registry: ServicesRegistry,
) : () -> DataStore<*> {
    override fun invoke(): DataStore<*> {
        return ServiceProvider.providePrivacyFsmDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
