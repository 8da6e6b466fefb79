package com.unity3d.ads.core.data.repository

/** Keeps the ads that are loaded. */
class AdRepository
