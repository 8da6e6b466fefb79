package com.unity3d.ads.core.configuration

import com.unity3d.services.core.misc.JsonStorage

/** Reads from PUBLIC storage whether the alternative flow is on. */
class AlternativeFlowReader(
    val jsonStorage: JsonStorage,
)
