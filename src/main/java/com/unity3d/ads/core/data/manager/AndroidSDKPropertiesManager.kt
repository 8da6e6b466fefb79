package com.unity3d.ads.core.data.manager

/** The Android SDKPropertiesManager. */
class AndroidSDKPropertiesManager : SDKPropertiesManager
