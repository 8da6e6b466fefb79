package com.unity3d.ads.core.domain

/** Gives the ad player the Android context it runs in. */
class GetAndroidAdPlayerContext
