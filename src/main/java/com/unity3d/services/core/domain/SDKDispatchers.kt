package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The ISDKDispatchers of kotlinx.coroutines' own IO and Default dispatchers. */
class SDKDispatchers : ISDKDispatchers {
    /**
     * These are process-wide dispatchers, so every instance hands out the same two objects.
     */
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
}
