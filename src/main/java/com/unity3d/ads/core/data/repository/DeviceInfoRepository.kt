package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

/** Gathers the static, dynamic and privacy device info. */
class DeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
)
