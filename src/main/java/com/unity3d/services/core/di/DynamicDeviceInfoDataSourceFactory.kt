/*
 * Builds the device info source for values read at runtime. It resolves the Android Context and
 * the LifecycleCache, both under empty names, and hands both to
 * ServiceProvider.provideDynamicDeviceInfoDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.services.core.lifecycle.LifecycleCache

internal class DynamicDeviceInfoDataSourceFactory(val registry: ServicesRegistry) : () -> DynamicDeviceInfoDataSource {
    override fun invoke(): DynamicDeviceInfoDataSource {
        val context = registry.resolveService(ServiceKey(
            "", Context::class
        )) as Context
                val lifecycleCache = registry.resolveService(ServiceKey(
            "", LifecycleCache::class
        )) as LifecycleCache

        // Arguments are passed by name, so reordering the provider's parameters cannot silently
        // swap the Context and the cache.
        return ServiceProvider.provideDynamicDeviceInfoDataSource(
            context = context,
            lifecycleCache = lifecycleCache
        )
    }
}
