package com.unity3d.ads.core.data.datasource

/** Source of the analytics data that static device info reports. */
interface AnalyticsDataSource
