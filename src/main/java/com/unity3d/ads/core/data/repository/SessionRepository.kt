package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import t4.NativeConfiguration

/** Holds the session's stores and its native configuration. */
class SessionRepository(
    val gatewayCacheByteStringDataSource: ByteStringDataSource,
    val privacyByteStringDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val nativeConfiguration: NativeConfiguration,
)
