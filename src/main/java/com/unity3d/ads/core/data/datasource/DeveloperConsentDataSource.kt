package com.unity3d.ads.core.data.datasource

/** Source of the consent that the developer set. */
interface DeveloperConsentDataSource
