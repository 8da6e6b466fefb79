package com.unity3d.ads.core.domain

/** Builds the gateway request that refreshes an ad's data. */
class GetAdDataRefreshRequest
