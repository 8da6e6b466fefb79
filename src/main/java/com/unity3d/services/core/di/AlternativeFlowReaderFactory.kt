/*
 * Creates a new AlternativeFlowReader on every invoke. The reader is built on the JsonStorage
 * whose key name is the PUBLIC storage type's enum name, so that lookup needs a JsonStorage
 * registered under exactly that string.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class AlternativeFlowReaderFactory(val registry: ServicesRegistry) : () -> AlternativeFlowReader {
    override fun invoke(): AlternativeFlowReader {
        val jsonStorage = registry.resolveService(ServiceKey(
            StorageManager.StorageType.PUBLIC.name, JsonStorage::class)) as JsonStorage

        return AlternativeFlowReader(
            jsonStorage = jsonStorage
        )
    }
}
