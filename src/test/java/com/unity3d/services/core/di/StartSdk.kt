package com.unity3d.services.core.di

import com.unity3d.services.core.properties.ClientProperties
import org.robolectric.RuntimeEnvironment

/** Starts the SDK as an app does: the application context first, then ServiceProvider.initialize(). */
fun startSdk(): ServicesRegistry {
    // This must come first, because factories read the context from ClientProperties, whose
    // lateinit property throws if unset.
    ClientProperties.setApplicationContext(RuntimeEnvironment.getApplication())
    return ServiceProvider.initialize()
}

/**
 * Resolves by the reified type; the name defaults to empty, the name most factories use.
 */
inline fun <reified T : Any> ServicesRegistry.get(name: String = ""): T = resolveService(ServiceKey(name, T::class))
