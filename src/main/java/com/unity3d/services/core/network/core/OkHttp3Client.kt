package com.unity3d.services.core.network.core

import com.unity3d.services.core.domain.ISDKDispatchers
import okhttp3.OkHttpClient

/** HttpClient over OkHttp. */
class OkHttp3Client(
    val dispatchers: ISDKDispatchers,
    val okHttpClient: OkHttpClient,
) : HttpClient
