package com.unity3d.ads.core.data.manager

/** Manages the SDK's storage during initialization. */
interface StorageManager
