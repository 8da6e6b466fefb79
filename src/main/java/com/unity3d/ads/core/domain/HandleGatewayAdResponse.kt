package com.unity3d.ads.core.domain

/** Turns the gateway's answer to an ad request into a loaded ad. */
class HandleGatewayAdResponse
