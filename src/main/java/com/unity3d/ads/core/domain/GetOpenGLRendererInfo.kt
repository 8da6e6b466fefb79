package com.unity3d.ads.core.domain

import okio.ByteString

/** Gives the name of the device's OpenGL renderer, as the glinfo.pb store keeps it. */
fun interface GetOpenGLRendererInfo {
    /**
     * Declared as an operator so an instance is called like a function.
     */
    operator fun invoke(): ByteString
}
