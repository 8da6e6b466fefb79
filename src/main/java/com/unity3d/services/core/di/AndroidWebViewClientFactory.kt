/*
 * Stateless singleton that needs nothing from the registry and returns whatever
 * ServiceProvider.provideAndroidWebViewClient builds.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient

internal object AndroidWebViewClientFactory : () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        return ServiceProvider.provideAndroidWebViewClient(
        )
    }
}
