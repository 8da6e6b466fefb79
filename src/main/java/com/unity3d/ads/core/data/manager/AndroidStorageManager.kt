package com.unity3d.ads.core.data.manager

/** The Android StorageManager. */
class AndroidStorageManager : StorageManager
