/*
 * Dependency-free singleton returning the NativeConfiguration produced by
 * ServiceProvider.provideDefaultNativeConfiguration.
 */
package com.unity3d.services.core.di

import t4.NativeConfiguration

internal object DefaultNativeConfigurationFactory : () -> NativeConfiguration {
    override fun invoke(): NativeConfiguration {
        return ServiceProvider.provideDefaultNativeConfiguration(
        )
    }
}
