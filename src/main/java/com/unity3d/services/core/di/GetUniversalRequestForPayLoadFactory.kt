/*
 * Builds the payload wrapper through ServiceProvider from the registry's
 * GetUniversalRequestSharedData, so each wrapped payload gets its shared data from that builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestForPayLoadFactory(
    private val registry: ServicesRegistry,
) : () -> GetUniversalRequestForPayLoad {
    override fun invoke(): GetUniversalRequestForPayLoad {
        return ServiceProvider.provideGetUniversalRequestForPayLoad(
            registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class))
        )
    }
}
