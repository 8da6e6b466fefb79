package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource

/** The Android DeveloperConsentRepository, over its data source. */
class AndroidDeveloperConsentRepository(
    val developerConsentDataSource: DeveloperConsentDataSource,
) : DeveloperConsentRepository
