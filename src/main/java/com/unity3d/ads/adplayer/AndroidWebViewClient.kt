package com.unity3d.ads.adplayer

import android.webkit.WebViewClient

/** The WebViewClient of the ad player's web view. */
class AndroidWebViewClient : WebViewClient()
