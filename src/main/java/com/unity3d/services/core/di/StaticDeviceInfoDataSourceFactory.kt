/*
 * Builds the device info source for fixed values. It gathers the Android Context, three
 * byte-string data sources keyed "idfi.pb", "auid.pb" and "glinfo.pb", and the
 * AnalyticsDataSource. All are resolved before ServiceProvider.provideStaticDeviceInfoDataSource
 * is called, so every key must be resolvable whenever this source is created.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

internal class StaticDeviceInfoDataSourceFactory(val registry: ServicesRegistry) : () -> StaticDeviceInfoDataSource {
    override fun invoke(): StaticDeviceInfoDataSource {
        val context = registry.resolveService(ServiceKey(
            "", Context::class
        )) as Context
                // These three sources share one class, so a mistyped or swapped name string would
                // still compile and pass the cast. The wrong stored bytes would then reach the
                // device info source.
                val idfiByteStringDataSource = registry.resolveService(ServiceKey(
            "idfi.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val auidByteStringDataSource = registry.resolveService(ServiceKey(
            "auid.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val glinfoByteStringDataSource = registry.resolveService(ServiceKey(
            "glinfo.pb", ByteStringDataSource::class
        )) as ByteStringDataSource
                val analyticsDataSource = registry.resolveService(ServiceKey(
            "", AnalyticsDataSource::class
        )) as AnalyticsDataSource

        // With three same-typed byte-string arguments, naming each parameter is what keeps the
        // idfi, auid and glinfo sources in their intended slots.
        return ServiceProvider.provideStaticDeviceInfoDataSource(
            context = context,
            idfiByteStringDataSource = idfiByteStringDataSource,
            auidByteStringDataSource = auidByteStringDataSource,
            glinfoByteStringDataSource = glinfoByteStringDataSource,
            analyticsDataSource = analyticsDataSource
        )
    }
}
