/*
 * Builds the DataMigration that moves a stored idfi out of the old shared preferences, using the
 * unnamed Context. initialize registers it as "unityads-installinfo".
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration

internal class IdfiDataMigrationFactory(
    private val registry: ServicesRegistry,
) : () -> DataMigration<*> {
    override fun invoke(): DataMigration<*> {
        return ServiceProvider.provideIdfiDataMigration(
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
