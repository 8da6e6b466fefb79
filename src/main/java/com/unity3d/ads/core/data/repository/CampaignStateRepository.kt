package com.unity3d.ads.core.data.repository

/** Keeps the state of the campaigns that are loaded or shown. */
class CampaignStateRepository
