/*
 * Builds the OpenGL renderer info source through ServiceProvider from the SessionRepository; its
 * invoke returns the renderer name as a ByteString.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class GetOpenGLRendererInfoFactory(
    private val registry: ServicesRegistry,
) : () -> GetOpenGLRendererInfo {
    override fun invoke(): GetOpenGLRendererInfo {
        return ServiceProvider.provideGetOpenGLRendererInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
