/*
 * Singleton factory with no registry dependency; each invoke constructs a fresh
 * AndroidAnalyticsDataSource and returns it typed as AnalyticsDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

internal object AnalyticsDataSourceFactory : () -> AnalyticsDataSource {
    override fun invoke(): AnalyticsDataSource {
        return AndroidAnalyticsDataSource(
        )
    }
}
