package com.unity3d.ads.core.domain

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

/** Runs the ad viewer's HTTP requests on the HttpClient. */
class ExecuteAdViewerRequest(
    val dispatchers: ISDKDispatchers,
    val httpClient: HttpClient,
)
