package com.unity3d.services.core.lifecycle

/** Caches the application's lifecycle state for dynamic device info. */
class LifecycleCache
