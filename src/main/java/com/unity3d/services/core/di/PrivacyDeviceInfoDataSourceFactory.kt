/*
 * Builds the privacy-related device info source from the Android Context registered under an empty
 * name, using ServiceProvider.providePrivacyDeviceInfoDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

internal class PrivacyDeviceInfoDataSourceFactory(val registry: ServicesRegistry) : () -> PrivacyDeviceInfoDataSource {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        val context = registry.resolveService(ServiceKey(
            "", Context::class
        )) as Context

        return ServiceProvider.providePrivacyDeviceInfoDataSource(
            context = context
        )
    }
}
