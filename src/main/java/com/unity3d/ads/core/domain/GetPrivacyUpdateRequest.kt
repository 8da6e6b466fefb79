package com.unity3d.ads.core.domain

/** Builds the request that tells the gateway of a privacy update. */
class GetPrivacyUpdateRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
)
