package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers on which the SDK runs its coroutines. */
interface ISDKDispatchers {
    /**
     * SDKDispatchers sets this to Dispatchers.IO and default to Dispatchers.Default.
     */
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
