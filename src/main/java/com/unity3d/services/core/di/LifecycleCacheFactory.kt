/*
 * Dependency-free singleton returning the LifecycleCache built by
 * ServiceProvider.provideLifeCycleCache.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.lifecycle.LifecycleCache

internal object LifecycleCacheFactory : () -> LifecycleCache {
    override fun invoke(): LifecycleCache {
        return ServiceProvider.provideLifeCycleCache(
        )
    }
}
