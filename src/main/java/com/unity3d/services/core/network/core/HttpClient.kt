package com.unity3d.services.core.network.core

/** The SDK's network client: Cronet where Play services provide it, OkHttp otherwise. */
interface HttpClient
