/*
 * Builds a DataStore migration through ServiceProvider from the registered GetOpenGLRendererInfo,
 * and returns it as DataMigration<*>, which hides its data type from callers.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class FetchGLInfoDataMigrationFactory(
    private val registry: ServicesRegistry,
) : () -> DataMigration<*> {
    override fun invoke(): DataMigration<*> {
        return ServiceProvider.provideFetchGLInfoDataMigration(
            registry.resolveService(ServiceKey("", GetOpenGLRendererInfo::class)),
        )
    }
}
