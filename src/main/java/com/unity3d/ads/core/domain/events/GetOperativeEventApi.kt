package com.unity3d.ads.core.domain.events

/** Handles the operative events that the ad player sends. */
class GetOperativeEventApi
