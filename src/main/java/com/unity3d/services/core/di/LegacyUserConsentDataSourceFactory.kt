/*
 * Builds AndroidLegacyUserConsentDataSource from two named services: the flattener rules stored
 * under "legacy_privacy_rules" and the JsonStorage stored under the PRIVATE storage type's name.
 * Both names must match initialize's registrations exactly, because an unnamed key finds neither.
 * StorageManager here is the device one, whose enum supplies the string "PRIVATE".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class LegacyUserConsentDataSourceFactory(
    private val registry: ServicesRegistry,
) : () -> LegacyUserConsentDataSource {
    override fun invoke(): LegacyUserConsentDataSource {
        return AndroidLegacyUserConsentDataSource(
            registry.resolveService(
                ServiceKey(
                    "legacy_privacy_rules",
                    FlattenerRulesUseCase::class,
                )
            ),
            registry.resolveService(
                ServiceKey(
                    StorageManager.StorageType.PRIVATE.name,
                    JsonStorage::class,
                )
            ),
        )
    }
}
