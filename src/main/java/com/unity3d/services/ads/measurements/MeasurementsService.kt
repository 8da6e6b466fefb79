package com.unity3d.services.ads.measurements

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.webview.bridge.WebViewEventSender

/** Serves the ad player's measurement calls. */
class MeasurementsService(
    val context: Context,
    val dispatchers: ISDKDispatchers,
    val eventSender: WebViewEventSender,
)
