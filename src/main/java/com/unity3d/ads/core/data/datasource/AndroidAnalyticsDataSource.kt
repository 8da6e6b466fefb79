package com.unity3d.ads.core.data.datasource

/** The Android AnalyticsDataSource. */
class AndroidAnalyticsDataSource : AnalyticsDataSource
