package com.unity3d.services.core.webview.bridge

/** Sends events to the ad web view; SharedInstances holds the one instance. */
class WebViewEventSender
