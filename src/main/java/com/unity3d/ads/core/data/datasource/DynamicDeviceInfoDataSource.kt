package com.unity3d.ads.core.data.datasource

import android.content.Context
import com.unity3d.services.core.lifecycle.LifecycleCache

/** Device info that changes while the app runs. */
class DynamicDeviceInfoDataSource(
    val context: Context,
    val lifecycleCache: LifecycleCache,
)
