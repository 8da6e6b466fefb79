package com.unity3d.ads.core.data.datasource

import android.content.Context

/** Device info that stays the same while the app runs. */
class StaticDeviceInfoDataSource(
    val context: Context,
    val idfiByteStringDataSource: ByteStringDataSource,
    val auidByteStringDataSource: ByteStringDataSource,
    val glinfoByteStringDataSource: ByteStringDataSource,
    val analyticsDataSource: AnalyticsDataSource,
)
