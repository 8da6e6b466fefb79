package com.unity3d.ads.core.domain

/** Tells the gateway that initialization has completed. */
class TriggerInitializationCompletedRequest
