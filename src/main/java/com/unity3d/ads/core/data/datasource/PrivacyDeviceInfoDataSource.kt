package com.unity3d.ads.core.data.datasource

import android.content.Context

/** Device info that privacy rules govern. */
class PrivacyDeviceInfoDataSource(
    val context: Context,
)
