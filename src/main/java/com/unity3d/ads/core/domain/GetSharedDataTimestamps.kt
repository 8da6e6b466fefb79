package com.unity3d.ads.core.domain

/** Gives the timestamps that every universal request shares. */
class GetSharedDataTimestamps
