package com.unity3d.ads.core.data.datasource

import b0.ByteStringStore

/** Keeps the universal request data in its own ByteStringStore. */
class UniversalRequestDataSource(
    val universalRequestStore: ByteStringStore,
)
