package com.unity3d.ads.core.domain.privacy

/** Rules by which a consent source flattens its stored values. */
interface FlattenerRulesUseCase
