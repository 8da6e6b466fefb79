package com.unity3d.ads.core.domain

/** Opens a URL that the ad player asks for. */
interface HandleOpenUrl
