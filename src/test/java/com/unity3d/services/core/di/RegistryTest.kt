/*
 * Checks the registry that startSdk returns. Every listed key, whether unnamed by type or named,
 * must resolve to an instance of its key type, and must give the same instance on a second
 * resolve. It then checks two failure paths. An unregistered key throws IllegalStateException
 * naming the key. A factory that receives a wrongly typed service fails with ClassCastException.
 * Only keys in the list are covered, so a newly registered service needs its key added here to be
 * tested.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import b0.ByteStringStore
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignStateRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.HandleAndroidInvocationsUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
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
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.lifecycle.LifecycleCache
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineScope
import m5.SDKErrorHandler
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t4.NativeConfiguration
import kotlin.reflect.KClass

/**
 * Robolectric supplies the application that startSdk hands to ClientProperties, so factories that
 * need a Context can run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryTest {
    /**
     * Types registered under the empty name. Each becomes ServiceKey("", type), the same form of
     * key that the factories resolve their dependencies with.
     */
    private val unnamed = listOf(
        Context::class, ISDKDispatchers::class, SDKMetricsSender::class, ConfigFileFromLocalStorage::class,
        DiagnosticEventRepository::class, GetAndroidAdPlayerContext::class, GetOperativeEventApi::class,
        CampaignStateRepository::class, EventObservers::class, TriggerInitializationCompletedRequest::class,
        GetAdRequest::class, HandleGatewayAdResponse::class, AdRepository::class, GetAdDataRefreshRequest::class,
        SendDiagnosticEvent::class, AlternativeFlowReader::class, HttpClient::class, GatewayClient::class,
        HandleGatewayUniversalResponse::class, GetOpenGLRendererInfo::class, UniversalRequestDataSource::class,
        NativeConfiguration::class, SessionRepository::class, AnalyticsDataSource::class, LifecycleCache::class,
        StaticDeviceInfoDataSource::class, DynamicDeviceInfoDataSource::class, PrivacyDeviceInfoDataSource::class,
        MediationDataSource::class, AndroidWebViewClient::class, BackgroundWorker::class, DeviceInfoRepository::class,
        MediationRepository::class, GetClientInfo::class, HandleOpenUrl::class, ExecuteAdViewerRequest::class,
        GetPrivacyUpdateRequest::class, SendPrivacyUpdateRequest::class, LegacyUserConsentDataSource::class,
        LegacyUserConsentRepository::class, DeveloperConsentDataSource::class, DeveloperConsentRepository::class,
        StorageManager::class, SDKPropertiesManager::class, MeasurementsService::class, TopicsService::class,
        HandleAndroidInvocationsUseCase::class, TriggerInitializeListener::class, InitializeBoldSDK::class,
        GetInitializationRequest::class, HandleGatewayInitializationResponse::class,
        GetUniversalRequestForPayLoad::class, GetUniversalRequestSharedData::class, GetSharedDataTimestamps::class,
        Load::class, Refresh::class,
    ).map { ServiceKey("", it) }

    /**
     * Makes one key per name for a single type. For example, named(JsonStorage::class, "PUBLIC",
     * "PRIVATE") gives two keys that differ only by name, so the registry must keep names apart
     * within one type.
     */
    private fun named(type: KClass<*>, vararg names: String) = names.map { ServiceKey(it, type) }

    /**
     * Names are reused across types: glinfo.pb is a key for ByteStringStore, DataMigration and
     * ByteStringDataSource at once. This works because a key is the pair of name and type.
     * universal_request.pb has a store key but no ByteStringDataSource key.
     */
    private val keys = unnamed + named(SDKErrorHandler::class, "sdk") + named(CoroutineScope::class, "sdk") +
        named(JsonStorage::class, "PUBLIC", "PRIVATE") +
        named(ByteStringStore::class, "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "idfi.pb", "auid.pb",
            "glinfo.pb", "universal_request.pb") +
        named(DataMigration::class, "unityads-installinfo", "default-migration", "glinfo.pb") +
        named(ByteStringDataSource::class, "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "idfi.pb", "auid.pb",
            "glinfo.pb") +
        named(GetRequestPolicy::class, "init_req", "ad_req", "other_req", "operative_event_req") +
        named(FlattenerRulesUseCase::class, "legacy_privacy_rules", "dev_consent_privacy_rules")

    @Test
    fun everyKeyResolvesToOneInstanceAndUnknownOrMistypedKeysFail() {
        // ServicesRegistry builds services lazily. The loop below therefore also runs each factory
        // for the first time, and with it every dependency that factory resolves.
        val registry = startSdk()
        for (key in keys) {
            // With T as Any the unchecked cast in resolveService cannot fail. A wrongly typed
            // service is caught by the isInstance check instead of surfacing as a
            // ClassCastException.
            val service = registry.resolveService<Any>(key)
            // KClass.isInstance also accepts subclasses and implementations, which is needed for
            // interface keys such as HttpClient.
            assertTrue("$key gives a ${service::class}", key.type.isInstance(service))
            // The same instance on a second resolve shows that the lazy entry keeps the first
            // factory result instead of building again.
            assertSame(service, registry.resolveService<Any>(key))
        }

        // Lookup is by the whole key, so Load registered under "" does not answer for Load under
        // "missing".
        val unknown = assertThrows(IllegalStateException::class.java) {
            registry.resolveService<Any>(ServiceKey("missing", Load::class))
        }
        // resolveService puts the key into its message, so this holds only while ServiceKey's
        // string form shows the name.
        assertTrue(unknown.message!!.contains("missing"))

        // A separate registry holds the single mistyped entry, away from the SDK's real services.
        val mistyped = ServicesRegistry()
        // register places no check on T against the key's type, so a String can be stored under
        // the SessionRepository key.
        mistyped.register(ServiceKey("", SessionRepository::class)) { "not a session" }
        // The unchecked cast in resolveService lets the String through. The test expects the
        // ClassCastException to surface inside AdRequestPolicyFactory's invoke, where the value is
        // used as its declared type.
        assertThrows(ClassCastException::class.java) { AdRequestPolicyFactory(mistyped).invoke() }
    }
}
