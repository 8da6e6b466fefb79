/*
 * Constructs a BackgroundWorker directly from the Android Context registered under an empty name.
 * The registry must already be able to resolve that Context when invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerFactory(val registry: ServicesRegistry) : () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker {
        val context = registry.resolveService(ServiceKey(
            "", Context::class
        )) as Context

        return BackgroundWorker(
            context = context
        )
    }
}
