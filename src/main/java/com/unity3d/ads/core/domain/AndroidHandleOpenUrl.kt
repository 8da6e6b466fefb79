package com.unity3d.ads.core.domain

import android.content.Context

/** Opens URLs through the Android context. */
class AndroidHandleOpenUrl(
    val context: Context,
) : HandleOpenUrl
