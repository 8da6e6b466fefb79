/*
 * Builds the Android developer consent data source from two registry entries: the flattener rules
 * named dev_consent_privacy_rules, and the JsonStorage named after the PUBLIC storage type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class DeveloperConsentDataSourceFactory(
    private val registry: ServicesRegistry,
) : () -> DeveloperConsentDataSource {
    override fun invoke(): DeveloperConsentDataSource {
        // The arguments follow the constructor, rules first and then storage, and each lookup is
        // by interface class, so both must be registered under exactly these keys.
        return AndroidDeveloperConsentDataSource(
            registry.resolveService(
                ServiceKey(
                    "dev_consent_privacy_rules",
                    FlattenerRulesUseCase::class,
                )
            ),
            registry.resolveService(
                ServiceKey(
                    StorageManager.StorageType.PUBLIC.name,
                    JsonStorage::class,
                )
            ),
        )
    }
}
