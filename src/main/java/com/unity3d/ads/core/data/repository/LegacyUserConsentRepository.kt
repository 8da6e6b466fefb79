package com.unity3d.ads.core.data.repository

/** Gives the legacy user consent to the initialization request. */
interface LegacyUserConsentRepository
