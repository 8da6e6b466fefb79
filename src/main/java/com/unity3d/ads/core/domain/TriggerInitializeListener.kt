package com.unity3d.ads.core.domain

import com.unity3d.services.core.domain.ISDKDispatchers

/** Tells the app's initialization listener how initialization ended. */
class TriggerInitializeListener(
    val dispatchers: ISDKDispatchers,
)
