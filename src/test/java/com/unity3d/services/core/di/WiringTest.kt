/*
 * Checks the SDK's dependency wiring under Robolectric. Each test looks up a service and its
 * collaborators from the registry that startSdk returns. It then asserts, by reference, that each
 * property the service holds is the very instance the registry gives for the matching type, or
 * type and name. assertHolds compares two lists position by position, so every call lists the
 * registry lookups in the same order as the properties they should match. Since a service property
 * is compared against a separate lookup, the tests pass only if repeated lookups of one key yield
 * the same object.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.webkit.WebViewClient
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.CampaignStateRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.HandleAndroidInvocationsUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.lifecycle.LifecycleCache
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.webview.bridge.SharedInstances
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each service holds exactly the instances that the registry holds under the names its factory reads. */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    /**
     * JUnit 4 creates a new WiringTest instance for each test method, so every test works against
     * its own freshly started registry and none sees objects another test looked up.
     */
    private val registry = startSdk()

    /**
     * Compares wiring by identity, not equality, so two equal but distinct objects count as
     * miswired.
     */
    private fun assertHolds(expected: List<Any>, actual: List<Any>) {
        // The size check comes first because zip stops at the shorter list; without it, an extra
        // or missing entry would go unnoticed. For example, three expected against two actual
        // fails here with 3 versus 2.
        assertEquals(expected.size, actual.size)
        // The message carries the zero-based position, so a failure at argument 4 points to the
        // fifth entry of both lists.
        expected.zip(actual).forEachIndexed { index, (want, got) -> assertSame("argument $index", want, got) }
    }

    @Test
    fun deviceInfoRepositoryHoldsTheRegistrysSources() {
        // The repository and the three sources are looked up separately, so the first assertHolds
        // proves the repository holds those same registry instances rather than private copies.
        val repository = registry.get<DeviceInfoRepository>()
        val static = registry.get<StaticDeviceInfoDataSource>()
        val dynamic = registry.get<DynamicDeviceInfoDataSource>()
        val privacy = registry.get<PrivacyDeviceInfoDataSource>()
        val context = registry.get<Context>()
        assertHolds(
            listOf(static, dynamic, privacy),
            listOf(repository.staticDeviceInfoDataSource, repository.dynamicDeviceInfoDataSource, repository.privacyDeviceInfoDataSource)
        )
        // The three ByteStringDataSource bindings are told apart only by name, so a swap of the
        // "idfi.pb" and "auid.pb" sources in the static source would fail here at argument 1 or 2.
        assertHolds(
            listOf(context, registry.get<ByteStringDataSource>("idfi.pb"), registry.get<ByteStringDataSource>("auid.pb"),
                registry.get<ByteStringDataSource>("glinfo.pb"), registry.get<AnalyticsDataSource>()),
            listOf(static.context, static.idfiByteStringDataSource, static.auidByteStringDataSource,
                static.glinfoByteStringDataSource, static.analyticsDataSource)
        )
        // The same Context object must reach the dynamic and privacy sources; the static source's
        // copy is already checked above.
        assertHolds(listOf(context, registry.get<LifecycleCache>(), context), listOf(dynamic.context, dynamic.lifecycleCache, privacy.context))
    }

    @Test
    fun consentSourcesPairTheirRulesWithTheirStorageAndPrivacyUpdatesUseOtherRequests() {
        // The casts reach properties that only these Android classes expose; if the registry binds
        // another implementation, the cast throws and the test fails.
        val legacy = registry.get<LegacyUserConsentDataSource>() as AndroidLegacyUserConsentDataSource
        val developer = registry.get<DeveloperConsentDataSource>() as AndroidDeveloperConsentDataSource
        // The legacy source must pair the "legacy_privacy_rules" rules with "PRIVATE" storage, and
        // the developer source "dev_consent_privacy_rules" with "PUBLIC" storage. The last two
        // entries check that each consent repository wraps the source looked up above.
        assertHolds(
            listOf(registry.get<FlattenerRulesUseCase>("legacy_privacy_rules"), registry.get<JsonStorage>("PRIVATE"),
                registry.get<FlattenerRulesUseCase>("dev_consent_privacy_rules"), registry.get<JsonStorage>("PUBLIC"),
                legacy, developer),
            listOf(legacy.flattenerRulesUseCase, legacy.jsonStorage, developer.flattenerRulesUseCase, developer.jsonStorage,
                (registry.get<LegacyUserConsentRepository>() as AndroidLegacyUserConsentRepository).legacyUserConsentDataSource,
                (registry.get<DeveloperConsentRepository>() as AndroidDeveloperConsentRepository).developerConsentDataSource)
        )
        // Privacy updates are checked under the "other_req" policy, so a sender wired to the init
        // or ad policy fails at argument 2.
        val privacyUpdate = registry.get<GetPrivacyUpdateRequest>()
        val send = registry.get<SendPrivacyUpdateRequest>()
        assertHolds(
            listOf(registry.get<GetUniversalRequestForPayLoad>(), privacyUpdate,
                registry.get<GetRequestPolicy>("other_req"), registry.get<GatewayClient>()),
            listOf(privacyUpdate.getUniversalRequestForPayLoad, send.getPrivacyUpdateRequest, send.getRequestPolicy, send.gatewayClient)
        )
    }

    @Test
    fun mediationReadsPublicStorageAndFeedsTheClientInfo() {
        val source = registry.get<MediationDataSource>()
        val repository = registry.get<MediationRepository>()
        val clientInfo = registry.get<GetClientInfo>()
        // source.jsonStorage appears twice, so one call proves that "PUBLIC" storage, the
        // AlternativeFlowReader's storage and the mediation source's storage are one object.
        assertHolds(
            listOf(registry.get<JsonStorage>("PUBLIC"), registry.get<AlternativeFlowReader>().jsonStorage, source,
                registry.get<SessionRepository>(), repository),
            listOf(source.jsonStorage, source.jsonStorage, repository.mediationDataSource,
                clientInfo.sessionRepository, clientInfo.mediationRepository)
        )
    }

    @Test
    fun initializationChainHoldsTheInitPolicyAndTheRegistrysInstances() {
        // These are looked up once and reused so the later calls can match nested properties
        // against the same objects that InitializeBoldSDK itself receives.
        val initialize = registry.get<InitializeBoldSDK>()
        val session = registry.get<SessionRepository>()
        val deviceInfo = registry.get<DeviceInfoRepository>()
        val request = registry.get<GetInitializationRequest>()
        val response = registry.get<HandleGatewayInitializationResponse>()
        val payLoad = registry.get<GetUniversalRequestForPayLoad>()
        val sharedData = registry.get<GetUniversalRequestSharedData>()
        // Thirteen entries, in the order the properties are read below; the policy must be the one
        // named "init_req".
        assertHolds(
            listOf(registry.get<ISDKDispatchers>(), request, registry.get<GetRequestPolicy>("init_req"), response,
                registry.get<GatewayClient>(), session, registry.get<EventObservers>(), registry.get<TriggerInitializeListener>(),
                registry.get<SendDiagnosticEvent>(), registry.get<DiagnosticEventRepository>(), deviceInfo,
                registry.get<StorageManager>(), registry.get<SDKPropertiesManager>()),
            listOf(initialize.dispatchers, initialize.getInitializationRequest, initialize.getRequestPolicy,
                initialize.handleGatewayInitializationResponse, initialize.gatewayClient, initialize.sessionRepository,
                initialize.eventObservers, initialize.triggerInitializeListener, initialize.sendDiagnosticEvent,
                initialize.diagnosticEventRepository, initialize.deviceInfoRepository, initialize.storageManager,
                initialize.sdkPropertiesManager)
        )
        // The request builder must share the session and device info repositories with the
        // initializer, not hold separate ones.
        assertHolds(
            listOf(payLoad, registry.get<GetClientInfo>(), session, deviceInfo, registry.get<LegacyUserConsentRepository>()),
            listOf(request.getUniversalRequestForPayLoad, request.getClientInfo, request.sessionRepository,
                request.deviceInfoRepository, request.legacyUserConsentRepository)
        )
        // session appears twice, so the response handler and the shared-data builder must hold the
        // same repository. The scope is the one bound under "sdk".
        assertHolds(
            listOf(registry.get<TriggerInitializationCompletedRequest>(), session, registry.get<CoroutineScope>("sdk"), sharedData,
                registry.get<GetSharedDataTimestamps>(), session, deviceInfo, registry.get<DeveloperConsentRepository>()),
            listOf(response.triggerInitializationCompletedRequest, response.sessionRepository, response.sdkScope,
                payLoad.getUniversalRequestSharedData, sharedData.getSharedDataTimestamps, sharedData.sessionRepository,
                sharedData.deviceInfoRepository, sharedData.developerConsentRepository)
        )
        // Kept outside the lists because it checks a link between two other services, not a
        // property of the objects gathered above.
        assertSame(registry.get<DiagnosticEventRepository>(), registry.get<SendDiagnosticEvent>().diagnosticEventRepository)
    }

    /**
     * Load and Refresh both use the ad request policy and the same gateway client as
     * initialization.
     */
    @Test
    fun loadAndRefreshUseTheAdPolicyAndTheRegistrysGatewayClient() {
        val load = registry.get<Load>()
        val refresh = registry.get<Refresh>()
        val dispatchers = registry.get<ISDKDispatchers>()
        val adPolicy = registry.get<GetRequestPolicy>("ad_req")
        val gatewayClient = registry.get<GatewayClient>()
        // Eleven entries: seven for Load, then four for Refresh. dispatchers, adPolicy and
        // gatewayClient are each listed twice, so both services must hold one shared instance of
        // each.
        assertHolds(
            listOf(dispatchers, registry.get<GetAdRequest>(), adPolicy, registry.get<HandleGatewayAdResponse>(),
                registry.get<SessionRepository>(), gatewayClient, registry.get<AdRepository>(),
                dispatchers, registry.get<GetAdDataRefreshRequest>(), adPolicy, gatewayClient),
            listOf(load.dispatchers, load.getAdRequest, load.getRequestPolicy, load.handleGatewayAdResponse,
                load.sessionRepository, load.gatewayClient, load.adRepository,
                refresh.dispatchers, refresh.getAdDataRefreshRequest, refresh.getRequestPolicy, refresh.gatewayClient)
        )
    }

    @Test
    fun adPlayerAndAndroidServicesHoldTheContextDispatchersAndSharedEventSender() {
        // Besides the type check, this requires the registry to be able to build the web view
        // client at all.
        assertTrue(registry.get<AndroidWebViewClient>() is WebViewClient)
        val invocations = registry.get<HandleAndroidInvocationsUseCase>()
        // The cast exposes context, which is checked in the second assertHolds against the
        // registry's Context.
        val openUrl = registry.get<HandleOpenUrl>() as AndroidHandleOpenUrl
        // HandleAndroidInvocationsUseCase must hold the same Refresh and SendPrivacyUpdateRequest
        // that the earlier tests checked, so its calls reach the same wiring.
        assertHolds(
            listOf(registry.get<GetAndroidAdPlayerContext>(), registry.get<GetOperativeEventApi>(), registry.get<Refresh>(),
                openUrl, registry.get<SessionRepository>(), registry.get<DeviceInfoRepository>(),
                registry.get<CampaignStateRepository>(), registry.get<SendPrivacyUpdateRequest>(), registry.get<SendDiagnosticEvent>()),
            listOf(invocations.getAndroidAdPlayerContext, invocations.getOperativeEventApi, invocations.refresh,
                invocations.handleOpenUrl, invocations.sessionRepository, invocations.deviceInfoRepository,
                invocations.campaignStateRepository, invocations.sendPrivacyUpdateRequest, invocations.sendDiagnosticEvent)
        )
        val context = registry.get<Context>()
        val dispatchers = registry.get<ISDKDispatchers>()
        val measurements = registry.get<MeasurementsService>()
        val topics = registry.get<TopicsService>()
        // The event sender is compared against the one held in SharedInstances rather than a
        // registry lookup, so both services must receive that exact object. The background worker
        // is checked for its Context only.
        assertHolds(
            listOf(context, context, context, dispatchers, SharedInstances.webViewEventSender, context, dispatchers,
                SharedInstances.webViewEventSender),
            listOf(openUrl.context, registry.get<BackgroundWorker>().context, measurements.context, measurements.dispatchers,
                measurements.eventSender, topics.context, topics.dispatchers, topics.eventSender)
        )
    }
}
