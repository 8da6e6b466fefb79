package com.unity3d.ads.core.data.repository

/** Gives the developer consent to the shared request data. */
interface DeveloperConsentRepository
