/*
 * Returns the application context held by ClientProperties, read again on every call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.properties.ClientProperties

internal object ContextFactory : () -> Context {
    override fun invoke(): Context {
        return ClientProperties.getApplicationContext()
    }
}
