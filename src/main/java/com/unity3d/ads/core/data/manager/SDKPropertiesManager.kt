package com.unity3d.ads.core.data.manager

/** Manages the SDK's properties during initialization. */
interface SDKPropertiesManager
