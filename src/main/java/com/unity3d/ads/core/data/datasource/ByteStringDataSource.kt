package com.unity3d.ads.core.data.datasource

import b0.ByteStringStore

/** Reads and writes the bytes of one ByteStringStore. */
class ByteStringDataSource(
    val dataStore: ByteStringStore,
)
