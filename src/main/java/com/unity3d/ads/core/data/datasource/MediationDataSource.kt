package com.unity3d.ads.core.data.datasource

import com.unity3d.services.core.misc.JsonStorage

/** Reads the mediation settings from PUBLIC storage. */
class MediationDataSource(
    val jsonStorage: JsonStorage,
)
