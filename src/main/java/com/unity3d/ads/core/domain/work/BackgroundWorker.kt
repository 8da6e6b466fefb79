package com.unity3d.ads.core.domain.work

import android.content.Context

/** Runs the SDK's background work in the application's context. */
class BackgroundWorker(
    val context: Context,
)
