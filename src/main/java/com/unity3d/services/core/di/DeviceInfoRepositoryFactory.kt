/*
 * Resolves the static, dynamic and privacy device info sources, each by its type, and passes them
 * in that order to ServiceProvider to build the DeviceInfoRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.DeviceInfoRepository

internal class DeviceInfoRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> DeviceInfoRepository {
    /**
     * Each call builds a repository from whatever the registry returns for the three source types.
     */
    override fun invoke(): DeviceInfoRepository {
        return ServiceProvider.provideDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class))
        )
    }
}
