package com.unity3d.ads.core.domain

/** Builds the gateway request that loads an ad. */
class GetAdRequest
