/*
 * As an object it needs no registry, and ServiceProvider builds the timestamps use case with no
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal object GetSharedDataTimestampsFactory : () -> GetSharedDataTimestamps {
    override fun invoke(): GetSharedDataTimestamps {
        return ServiceProvider.provideGetSharedDataTimestamps()
    }
}
