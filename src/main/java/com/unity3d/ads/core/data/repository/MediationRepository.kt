package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.MediationDataSource

/** Gives the mediation settings of its data source. */
class MediationRepository(
    val mediationDataSource: MediationDataSource,
)
