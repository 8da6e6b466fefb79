package com.unity3d.ads.core.data.datasource

/** Source of the user consent that the legacy privacy API stored. */
interface LegacyUserConsentDataSource
