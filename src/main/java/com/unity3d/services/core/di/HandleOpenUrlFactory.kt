/*
 * Builds AndroidHandleOpenUrl directly from the registry's unnamed Context, without going through
 * ServiceProvider. Each invoke constructs a new instance.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlFactory(
    private val registry: ServicesRegistry,
) : () -> HandleOpenUrl {
    override fun invoke(): HandleOpenUrl {
        return AndroidHandleOpenUrl(
            registry.resolveService(ServiceKey("", Context::class)),
        )
    }
}
