/*
 * A singleton factory with no inputs. Each call returns a new AndroidSDKPropertiesManager, which
 * InitializeBoldSDKFactory resolves by its unnamed key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager

internal object SDKPropertiesManagerFactory : () -> SDKPropertiesManager {
    override fun invoke(): SDKPropertiesManager {
        return AndroidSDKPropertiesManager()
    }
}
