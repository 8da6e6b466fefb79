package com.unity3d.services.core.webview.bridge

/** Instances that the web view bridge shares with the services that talk to the ad player. */
object SharedInstances {
    /**
     * Created when the object is first accessed; every reader gets this one instance.
     */
    val webViewEventSender = WebViewEventSender()
}
