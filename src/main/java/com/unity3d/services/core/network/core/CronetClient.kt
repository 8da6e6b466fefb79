package com.unity3d.services.core.network.core

import com.unity3d.services.core.domain.ISDKDispatchers
import org.chromium.net.CronetEngine

/** HttpClient over a Cronet engine. */
class CronetClient(
    val cronetEngine: CronetEngine,
    val dispatchers: ISDKDispatchers,
) : HttpClient
