package com.unity3d.ads.core.domain.events

/** Starts the observers of the SDK's events once initialization runs. */
class EventObservers
