package com.unity3d.ads.core.data.datasource

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

/** Reads legacy user consent from JSON storage through its flattener rules. */
class AndroidLegacyUserConsentDataSource(
    val flattenerRulesUseCase: FlattenerRulesUseCase,
    val jsonStorage: JsonStorage,
) : LegacyUserConsentDataSource
