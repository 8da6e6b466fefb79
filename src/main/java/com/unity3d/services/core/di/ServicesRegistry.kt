package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/** Holds the SDK's services by key; each is built by its factory on first resolve, once, and kept. */
class ServicesRegistry {
    /**
     * Kotlin's default lazy is synchronized, so each factory runs at most once, even when threads
     * resolve the same key together.
     */
    private val services = ConcurrentHashMap<ServiceKey, Lazy<*>>()

    fun <T> register(key: ServiceKey, factory: () -> T) {
        // Registering a key again replaces its entry, and later resolves use the new factory.
        services[key] = lazy(factory)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val service = services[key] ?: throw IllegalStateException("No service registered for $key")
        // The cast to T is unchecked, so a wrong type fails only where the caller uses the value.
        return service.value as T
    }
}
