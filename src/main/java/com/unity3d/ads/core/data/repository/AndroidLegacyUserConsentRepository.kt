package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource

/** The Android LegacyUserConsentRepository, over its data source. */
class AndroidLegacyUserConsentRepository(
    val legacyUserConsentDataSource: LegacyUserConsentDataSource,
) : LegacyUserConsentRepository
