/*
 * Sets up the SDK's dependency graph. initialize creates a ServicesRegistry and registers one
 * factory per service, keyed by type plus an optional name. The factory classes and lambdas later
 * resolve their own dependencies from that registry and hand them to the provide functions here.
 * The provide functions never touch the registry; they only construct objects from their
 * arguments. Persistent state goes through ByteString DataStores on the IO dispatcher, some with
 * migrations that fill a still empty store once.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.opengl.GLES20
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import b0.ByteStringSerializer
import b0.ByteStringStore
import com.google.android.gms.net.CronetProviderInstaller
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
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
import com.unity3d.services.core.device.StorageManager.StorageType
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.lifecycle.LifecycleCache
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import m5.SDKErrorHandler
import m5.SDKScope
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import t4.NativeConfiguration
import t4.RequestPolicy
import java.io.File
import java.util.UUID
import kotlin.reflect.KClass

/** Builds the SDK's services and registers each factory under the key that its readers resolve. */
object ServiceProvider {
    /**
     * Creates the registry, registers every factory and returns it. This method's own code
     * constructs only the registry and the factory objects, because each dependency lookup shown
     * here happens inside a factory when that factory is invoked.
     */
    fun initialize(): ServicesRegistry {
        val registry = ServicesRegistry()
        // Registers the factory under the pair (name, type). A type registered under several
        // names, such as JsonStorage, ByteStringStore or GetRequestPolicy, is told apart only by
        // name. Readers must pass the same string, or "" for an unnamed entry.
        fun <T> add(type: KClass<*>, factory: () -> T, name: String = "") = registry.register(ServiceKey(name, type), factory)
        // Looks up the unnamed Context on each call rather than capturing it. store's default file
        // and the universal request file therefore resolve it only when their store is built.
        fun context(): Context = registry.resolveService(ServiceKey("", Context::class))
        // Resolved at call time, like context. store calls it inside its factory lambda, so
        // registering a store resolves nothing.
        fun dispatchers(): ISDKDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        // Registers a ByteStringStore under the given name. migrations and file are lambdas, so
        // both are evaluated only when the store is built. By default the file is
        // context().dataStoreFile(name). For example, "auid.pb" maps to datastore/auid.pb under
        // the app's files directory.
        fun store(name: String, migrations: () -> List<DataMigration<ByteString>>, file: () -> File = { context().dataStoreFile(name) }) =
            add(ByteStringStore::class, { provideByteStringStore(dispatchers().io, migrations(), file) }, name)

        // ContextFactory is passed as an object, not built with the registry, so it does not
        // resolve other services through it.
        add(Context::class, ContextFactory)
        // The lambda creates a new SDKDispatchers each time it is invoked.
        add(ISDKDispatchers::class, { SDKDispatchers() })
        // Named "sdk" like the scope on the next line. provideSDKScope takes an SDKErrorHandler as
        // its second argument.
        add(SDKErrorHandler::class, SDKErrorHandlerFactory(registry), "sdk")
        // HandleGatewayInitializationResponseFactory reads this scope back as CoroutineScope
        // "sdk".
        add(CoroutineScope::class, SDKScopeFactory(registry), "sdk")
        // These lambdas build services that take no arguments, so each invocation returns a new
        // object.
        add(SDKMetricsSender::class, { SDKMetricsSender() })
        add(ConfigFileFromLocalStorage::class, { ConfigFileFromLocalStorage() })
        add(DiagnosticEventRepository::class, { DiagnosticEventRepository() })
        add(GetAndroidAdPlayerContext::class, { GetAndroidAdPlayerContext() })
        add(GetOperativeEventApi::class, { GetOperativeEventApi() })
        add(CampaignStateRepository::class, { CampaignStateRepository() })
        add(EventObservers::class, { EventObservers() })
        add(TriggerInitializationCompletedRequest::class, { TriggerInitializationCompletedRequest() })
        add(GetAdRequest::class, { GetAdRequest() })
        add(HandleGatewayAdResponse::class, { HandleGatewayAdResponse() })
        add(AdRepository::class, { AdRepository() })
        add(GetAdDataRefreshRequest::class, { GetAdDataRefreshRequest() })
        // DiagnosticEventRepository is resolved only when this lambda runs, so it only has to be
        // registered by then, not before this line.
        add(SendDiagnosticEvent::class, {
            SendDiagnosticEvent(registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)))
        })
        // Two JsonStorage entries are told apart by StorageType enum names, "PUBLIC" and
        // "PRIVATE". LegacyUserConsentDataSourceFactory reads the PRIVATE one.
        add(JsonStorage::class, { JsonStorage() }, StorageType.PUBLIC.name)
        add(JsonStorage::class, { JsonStorage() }, StorageType.PRIVATE.name)
        add(AlternativeFlowReader::class, AlternativeFlowReaderFactory(registry))
        // Resolving this blocks until the Cronet install finishes; see provideHttpClient.
        add(HttpClient::class, HttpClientFactory(registry))
        add(GatewayClient::class, GatewayClientFactory(registry))
        add(HandleGatewayUniversalResponse::class, HandleGatewayUniversalResponseFactory(registry))

        // Four stores are built by dedicated factories. Apart from idfi, each name equals the file
        // name its provide function passes to dataStoreFile, so a store's name and file stay in
        // step.
        add(ByteStringStore::class, GatewayCacheDataStoreFactory(registry), "gateway_cache.pb")
        add(ByteStringStore::class, UserConsentDataStoreFactory(registry), "privacy.pb")
        add(ByteStringStore::class, PrivacyFsmDataStoreFactory(registry), "privacy_fsm.pb")
        add(ByteStringStore::class, IdfiDataStoreFactory(registry), "idfi.pb")
        // auid.pb has no migrations and uses the default file named after it.
        store("auid.pb", { emptyList() })
        // The migration list is the single DataMigration registered under the same name
        // "glinfo.pb", resolved only when the store is built.
        store("glinfo.pb", { listOf(registry.resolveService(ServiceKey("glinfo.pb", DataMigration::class))) })
        // Overrides the default file with the File returned by UniversalRequestDataStoreFile for
        // the current context.
        store("universal_request.pb", { emptyList() }, { UniversalRequestDataStoreFile(context()).invoke() })
        // IdfiDataStoreFactory resolves both of these names and passes the preferences migration
        // before the default one.
        add(DataMigration::class, IdfiDataMigrationFactory(registry), "unityads-installinfo")
        add(DataMigration::class, { provideDefaultIdfiDataMigration() }, "default-migration")
        // Shares its name with the glinfo store, whose migration list resolves it.
        add(DataMigration::class, FetchGLInfoDataMigrationFactory(registry), "glinfo.pb")
        add(GetOpenGLRendererInfo::class, GetOpenGLRendererInfoFactory(registry))
        // Each data source is registered under the same name as one of the stores above.
        add(ByteStringDataSource::class, GatewayCacheByteStringDataSourceFactory(registry), "gateway_cache.pb")
        add(ByteStringDataSource::class, PrivacyByteStringDataSourceFactory(registry), "privacy.pb")
        add(ByteStringDataSource::class, PrivacyFsmByteStringDataSourceFactory(registry), "privacy_fsm.pb")
        add(ByteStringDataSource::class, IdfiByteStringDataSourceFactory(registry), "idfi.pb")
        add(ByteStringDataSource::class, AuidByteStringDataSourceFactory(registry), "auid.pb")
        add(ByteStringDataSource::class, GlinfoByteStringDataSourceFactory(registry), "glinfo.pb")
        add(UniversalRequestDataSource::class, UniversalRequestDataSourceFactory(registry))

        // These are the default request policies; provideDefaultNativeConfiguration holds the
        // numbers.
        add(NativeConfiguration::class, DefaultNativeConfigurationFactory)
        add(SessionRepository::class, SessionRepositoryFactory(registry))
        // Four named policies share one type. InitializeBoldSDK takes init_req, Load and Refresh
        // take ad_req, and SendPrivacyUpdateRequest takes other_req. Each policy reads
        // SessionRepository's native configuration when it is asked.
        add(GetRequestPolicy::class, InitRequestPolicyFactory(registry), "init_req")
        add(GetRequestPolicy::class, AdRequestPolicyFactory(registry), "ad_req")
        add(GetRequestPolicy::class, OtherRequestPolicyFactory(registry), "other_req")
        add(GetRequestPolicy::class, OperativeEventRequestPolicyFactory(registry), "operative_event_req")

        add(AnalyticsDataSource::class, AnalyticsDataSourceFactory)
        add(LifecycleCache::class, LifecycleCacheFactory)
        add(StaticDeviceInfoDataSource::class, StaticDeviceInfoDataSourceFactory(registry))
        add(DynamicDeviceInfoDataSource::class, DynamicDeviceInfoDataSourceFactory(registry))
        add(PrivacyDeviceInfoDataSource::class, PrivacyDeviceInfoDataSourceFactory(registry))
        add(MediationDataSource::class, MediationDataSourceFactory(registry))
        add(AndroidWebViewClient::class, AndroidWebViewClientFactory)
        add(BackgroundWorker::class, BackgroundWorkerFactory(registry))
        add(DeviceInfoRepository::class, DeviceInfoRepositoryFactory(registry))
        add(MediationRepository::class, MediationRepositoryFactory(registry))
        add(GetClientInfo::class, GetClientInfoFactory(registry))

        add(HandleOpenUrl::class, HandleOpenUrlFactory(registry))
        add(ExecuteAdViewerRequest::class, ExecuteAdViewerRequestFactory(registry))
        add(GetPrivacyUpdateRequest::class, GetPrivacyUpdateRequestFactory(registry))
        add(SendPrivacyUpdateRequest::class, SendPrivacyUpdateRequestFactory(registry))
        // There are two FlattenerRulesUseCase entries, separated only by name.
        // legacy_privacy_rules feeds the legacy consent data source, and dev_consent_privacy_rules
        // is registered on the line that follows that source's repository.
        add(FlattenerRulesUseCase::class, LegacyPrivacyRulesFactory, "legacy_privacy_rules")
        add(LegacyUserConsentDataSource::class, LegacyUserConsentDataSourceFactory(registry))
        add(LegacyUserConsentRepository::class, LegacyUserConsentRepositoryFactory(registry))
        add(FlattenerRulesUseCase::class, DevConsentPrivacyRulesFactory, "dev_consent_privacy_rules")
        add(DeveloperConsentDataSource::class, DeveloperConsentDataSourceFactory(registry))
        add(DeveloperConsentRepository::class, DeveloperConsentRepositoryFactory(registry))
        // This StorageManager is the data.manager class that InitializeBoldSDK takes. It is not
        // the device StorageManager whose StorageType names the JsonStorage entries.
        add(StorageManager::class, StorageManagerFactory)
        add(SDKPropertiesManager::class, SDKPropertiesManagerFactory)
        add(MeasurementsService::class, MeasurementsServiceFactory(registry))
        add(TopicsService::class, TopicsServiceFactory(registry))

        // provideGetAndroidExposureUseCase is the function in this object that returns this type.
        add(HandleAndroidInvocationsUseCase::class, HandleAndroidInvocationsUseCaseFactory(registry))
        add(TriggerInitializeListener::class, TriggerInitializeListenerFactory(registry))
        add(InitializeBoldSDK::class, InitializeBoldSDKFactory(registry))
        add(GetInitializationRequest::class, GetInitializationRequestFactory(registry))
        add(HandleGatewayInitializationResponse::class, HandleGatewayInitializationResponseFactory(registry))
        add(GetUniversalRequestForPayLoad::class, GetUniversalRequestForPayLoadFactory(registry))
        add(GetUniversalRequestSharedData::class, GetUniversalRequestSharedDataFactory(registry))
        add(GetSharedDataTimestamps::class, GetSharedDataTimestampsFactory)
        add(Load::class, LoadFactory(registry))
        add(Refresh::class, RefreshFactory(registry))
        // A later resolution succeeds only if the keys above cover the whole dependency chain of
        // the service being asked for.
        return registry
    }

    /**
     * Wraps a new DataStore in ByteStringStore. The scope joins the dispatcher with a
     * SupervisorJob, so a failing child coroutine does not cancel the store's scope. DataStore
     * runs the migrations in list order on first access, each seeing the previous one's output,
     * and calls produceFile lazily. DataStore allows one active instance per file in a process, so
     * each file must be reached through one store.
     */
    private fun provideByteStringStore(
        dispatcher: CoroutineDispatcher,
        migrations: List<DataMigration<ByteString>>,
        produceFile: () -> File,
    ) = ByteStringStore(
        DataStoreFactory.create(
            serializer = ByteStringSerializer,
            migrations = migrations,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            produceFile = produceFile,
        )
    )

    /**
     * These three stores have no migrations, and each file name matches the registry name of its
     * store.
     */
    fun provideGatewayCacheDataStore(context: Context, dispatchers: ISDKDispatchers) =
        provideByteStringStore(dispatchers.io, emptyList()) { context.dataStoreFile("gateway_cache.pb") }

    fun provideUserConsentDataStore(context: Context, dispatchers: ISDKDispatchers) =
        provideByteStringStore(dispatchers.io, emptyList()) { context.dataStoreFile("privacy.pb") }

    fun providePrivacyFsmDataStore(context: Context, dispatchers: ISDKDispatchers) =
        provideByteStringStore(dispatchers.io, emptyList()) { context.dataStoreFile("privacy_fsm.pb") }

    /**
     * The migrations run in this order. If the old preferences hold an idfi, the first migration
     * writes it, the store is no longer empty, and the random default is skipped. If not, the
     * first is skipped and the default writes a new UUID. The file comes from IdfiDataStoreFile,
     * not dataStoreFile.
     */
    fun provideIdfiDataStore(
        context: Context,
        dispatchers: ISDKDispatchers,
        idfiMigration: DataMigration<ByteString>,
        defaultIdfiMigration: DataMigration<ByteString>,
    ) = provideByteStringStore(dispatchers.io, listOf(idfiMigration, defaultIdfiMigration), IdfiDataStoreFile(context))

    /** Moves the idfi that older versions kept in the "unityads-installinfo" preferences into an empty store. */
    fun provideIdfiDataMigration(context: Context): DataMigration<ByteString> = object : DataMigration<ByteString> {
        // Opens the private preferences file with the same name this migration is registered
        // under; both shouldMigrate and migrate read it.
        private val preferences = context.getSharedPreferences("unityads-installinfo", Context.MODE_PRIVATE)

        // Runs only for an empty store (size 0) whose preferences still hold the key, so an idfi
        // already in the store is never replaced by the old one.
        override suspend fun shouldMigrate(currentData: ByteString) = currentData.size == 0 && preferences.contains("idfi")

        // Returns the UTF-8 bytes of the saved string; an ASCII string of n characters becomes n
        // bytes.
        override suspend fun migrate(currentData: ByteString) = preferences.getString("idfi", null)!!.encodeUtf8()

        // DataStore calls this after the migrated data has been written. The key is removed with
        // apply, which writes asynchronously, and from then on shouldMigrate is false on later
        // opens.
        override suspend fun cleanUp() = preferences.edit().remove("idfi").apply()
    }

    /** Gives a store that is still empty a new random idfi. */
    private fun provideDefaultIdfiDataMigration() = fillEmptyStore { UUID.randomUUID().toString().encodeUtf8() }

    /** Fills an empty glinfo store with the OpenGL renderer's name. */
    fun provideFetchGLInfoDataMigration(getOpenGLRendererInfo: GetOpenGLRendererInfo) = fillEmptyStore(getOpenGLRendererInfo::invoke)

    /**
     * Builds a migration that ignores the current data and writes value() only into an empty
     * store, with nothing to clean up.
     */
    private fun fillEmptyStore(value: () -> ByteString): DataMigration<ByteString> = object : DataMigration<ByteString> {
        // Emptiness is the only test. If value() yields zero bytes, the store stays empty and the
        // migration runs again on the next open.
        override suspend fun shouldMigrate(currentData: ByteString) = currentData.size == 0

        // Called only after shouldMigrate returned true. For the default idfi it yields the 36
        // UTF-8 bytes of UUID.randomUUID().toString().
        override suspend fun migrate(currentData: ByteString) = value()

        override suspend fun cleanUp() = Unit
    }

    /**
     * Reads the renderer string through GLES20 on whichever thread invokes it. A null result, as
     * with no current GL context on that thread, becomes an empty ByteString, and fillEmptyStore
     * then leaves glinfo empty.
     */
    fun provideGetOpenGLRendererInfo(sessionRepository: SessionRepository) =
        GetOpenGLRendererInfo { (GLES20.glGetString(GLES20.GL_RENDERER) ?: "").encodeUtf8() }

    /**
     * These are thin wrappers; the store passed in decides which file the source reads and writes.
     */
    fun provideByteStringDataSource(byteStringStore: ByteStringStore) = ByteStringDataSource(byteStringStore)

    fun provideUniversalRequestDataSource(byteStringStore: ByteStringStore) = UniversalRequestDataSource(byteStringStore)

    /**
     * The default policies for each kind of request are: init, 3 retries and 10 000 ms; ad, 0
     * retries and 5 000 ms; operative events, 3 retries and 5 000 ms; other, 1 retry and 5 000 ms.
     */
    fun provideDefaultNativeConfiguration() = NativeConfiguration(
        initPolicy = RequestPolicy(maxRetries = 3, timeoutMs = 10_000),
        adPolicy = RequestPolicy(maxRetries = 0, timeoutMs = 5_000),
        operativeEventPolicy = RequestPolicy(maxRetries = 3, timeoutMs = 5_000),
        otherPolicy = RequestPolicy(maxRetries = 1, timeoutMs = 5_000),
    )

    /**
     * All three sources share one type, so their order (gateway cache, privacy, privacy fsm) is
     * kept only by position. Swapping two would still compile but would read the wrong file.
     */
    fun provideSessionRepository(
        gatewayCacheByteStringDataSource: ByteStringDataSource,
        privacyByteStringDataSource: ByteStringDataSource,
        privacyFsmDataSource: ByteStringDataSource,
        nativeConfiguration: NativeConfiguration,
    ) = SessionRepository(gatewayCacheByteStringDataSource, privacyByteStringDataSource, privacyFsmDataSource, nativeConfiguration)

    /**
     * Each GetRequestPolicy reads sessionRepository.nativeConfiguration when it is invoked, not
     * when it is built. If the repository's configuration changes, the next request sees the new
     * policy.
     */
    fun provideInitRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy { sessionRepository.nativeConfiguration.initPolicy }

    fun provideAdRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy { sessionRepository.nativeConfiguration.adPolicy }

    fun provideOperativeEventRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy { sessionRepository.nativeConfiguration.operativeEventPolicy }

    fun provideOtherRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy { sessionRepository.nativeConfiguration.otherPolicy }

    /**
     * runBlocking holds the calling thread until buildNetworkClient resumes. Resolving HttpClient
     * therefore blocks for as long as the Cronet provider install takes.
     */
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context,
    ): HttpClient = runBlocking { buildNetworkClient(context, dispatchers) }

    /** Asks Play services for Cronet; BuildNetworkClientListener resumes with the client that fits. */
    private suspend fun buildNetworkClient(context: Context, dispatchers: ISDKDispatchers): HttpClient =
        suspendCancellableCoroutine { continuation ->
            CronetProviderInstaller.installProvider(context)
                .addOnCompleteListener(BuildNetworkClientListener(context, continuation, dispatchers))
        }

    /**
     * The HTTP client, universal response handler and diagnostic sender pass to GatewayClient in
     * that order.
     */
    fun provideGatewayClient(
        httpClient: HttpClient,
        handleUniversalResponse: HandleGatewayUniversalResponse,
        sendDiagnosticEvent: SendDiagnosticEvent,
    ) = GatewayClient(httpClient, handleUniversalResponse, sendDiagnosticEvent)

    fun provideExecuteAdViewerRequest(dispatchers: ISDKDispatchers, httpClient: HttpClient) =
        ExecuteAdViewerRequest(dispatchers, httpClient)

    fun provideSDKErrorHandler(
        sdkDispatchers: ISDKDispatchers,
        alternativeFlowReader: AlternativeFlowReader,
        sendDiagnosticEvent: SendDiagnosticEvent,
        sdkMetricsSender: SDKMetricsSender,
    ) = SDKErrorHandler(sdkDispatchers, alternativeFlowReader, sendDiagnosticEvent, sdkMetricsSender)

    /**
     * Joins the default dispatcher, a SupervisorJob and sdkErrorHandler as further context
     * elements. With the SupervisorJob, one failed child does not cancel its siblings or the
     * scope.
     */
    fun provideSDKScope(sdkDispatchers: ISDKDispatchers, sdkErrorHandler: SDKErrorHandler) =
        SDKScope(sdkDispatchers.default + SupervisorJob() + sdkErrorHandler)

    fun provideAndroidWebViewClient() = AndroidWebViewClient()

    fun provideLifeCycleCache() = LifecycleCache()

    /**
     * The three ByteStringDataSource arguments (idfi, auid, glinfo) share one type and are matched
     * only by position. StaticDeviceInfoDataSource receives them in the same order.
     */
    fun provideStaticDeviceInfoDataSource(
        context: Context,
        idfiByteStringDataSource: ByteStringDataSource,
        auidByteStringDataSource: ByteStringDataSource,
        glinfoByteStringDataSource: ByteStringDataSource,
        analyticsDataSource: AnalyticsDataSource,
    ) = StaticDeviceInfoDataSource(
        context, idfiByteStringDataSource, auidByteStringDataSource, glinfoByteStringDataSource, analyticsDataSource
    )

    fun provideDynamicDeviceInfoDataSource(context: Context, lifecycleCache: LifecycleCache) =
        DynamicDeviceInfoDataSource(context, lifecycleCache)

    fun providePrivacyDeviceInfoDataSource(context: Context) = PrivacyDeviceInfoDataSource(context)

    /**
     * The static, dynamic and privacy sources are distinct types, so a mix-up in their order would
     * not compile.
     */
    fun provideDeviceInfoRepository(
        staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
        dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
        privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    ) = DeviceInfoRepository(staticDeviceInfoDataSource, dynamicDeviceInfoDataSource, privacyDeviceInfoDataSource)

    /**
     * Takes a single JsonStorage. Whether it gets the PUBLIC or the PRIVATE entry depends on the
     * key the caller resolves.
     */
    fun provideMediationDataSource(jsonStorage: JsonStorage) = MediationDataSource(jsonStorage)

    fun provideMediationRepository(mediationDataSource: MediationDataSource) = MediationRepository(mediationDataSource)

    fun provideGetClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) =
        GetClientInfo(sessionRepository, mediationRepository)

    fun provideHandleGatewayUniversalResponse(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository) =
        HandleGatewayUniversalResponse(sessionRepository, deviceInfoRepository)

    /**
     * Returns a HandleAndroidInvocationsUseCase, passing the nine dependencies through in the same
     * order.
     */
    fun provideGetAndroidExposureUseCase(
        getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
        getOperativeEventApi: GetOperativeEventApi,
        refresh: Refresh,
        handleOpenUrl: HandleOpenUrl,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        campaignStateRepository: CampaignStateRepository,
        sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
        sendDiagnosticEvent: SendDiagnosticEvent,
    ) = HandleAndroidInvocationsUseCase(
        getAndroidAdPlayerContext, getOperativeEventApi, refresh, handleOpenUrl, sessionRepository,
        deviceInfoRepository, campaignStateRepository, sendPrivacyUpdateRequest, sendDiagnosticEvent
    )

    fun provideTriggerInitializeListener(dispatchers: ISDKDispatchers) = TriggerInitializeListener(dispatchers)

    /**
     * InitializeBoldSDKFactory passes the "init_req" policy here. Any GetRequestPolicy
     * type-checks, so the registry key alone decides which policy initialization uses.
     */
    fun provideInitializeBoldSDK(
        dispatchers: ISDKDispatchers,
        getInitializationRequest: GetInitializationRequest,
        getRequestPolicy: GetRequestPolicy,
        handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
        gatewayClient: GatewayClient,
        sessionRepository: SessionRepository,
        eventObservers: EventObservers,
        triggerInitializeListener: TriggerInitializeListener,
        sendDiagnosticEvent: SendDiagnosticEvent,
        diagnosticEventRepository: DiagnosticEventRepository,
        deviceInfoRepository: DeviceInfoRepository,
        storageManager: StorageManager,
        sdkPropertiesManager: SDKPropertiesManager,
    ) = InitializeBoldSDK(
        dispatchers, getInitializationRequest, getRequestPolicy, handleGatewayInitializationResponse, gatewayClient,
        sessionRepository, eventObservers, triggerInitializeListener, sendDiagnosticEvent, diagnosticEventRepository,
        deviceInfoRepository, storageManager, sdkPropertiesManager
    )

    /**
     * legacyUserConsentRepository is passed last, after session and device info, matching
     * GetInitializationRequest's constructor.
     */
    fun provideGetInitializationRequest(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        getClientInfo: GetClientInfo,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        legacyUserConsentRepository: LegacyUserConsentRepository,
    ) = GetInitializationRequest(
        getUniversalRequestForPayLoad, getClientInfo, sessionRepository, deviceInfoRepository, legacyUserConsentRepository
    )

    /**
     * sdkScope is the CoroutineScope that HandleGatewayInitializationResponseFactory resolves
     * under "sdk".
     */
    fun provideHandleGatewayInitializationResponse(
        triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
        sessionRepository: SessionRepository,
        sdkScope: CoroutineScope,
    ) = HandleGatewayInitializationResponse(triggerInitializationCompletedRequest, sessionRepository, sdkScope)

    fun provideGetUniversalRequestForPayLoad(getUniversalRequestSharedData: GetUniversalRequestSharedData) =
        GetUniversalRequestForPayLoad(getUniversalRequestSharedData)

    /**
     * The shared data combines the timestamps, session, device info and developer consent.
     * GetUniversalRequestForPayLoad takes this object as its only dependency.
     */
    fun provideGetUniversalRequestSharedData(
        getSharedDataTimestamps: GetSharedDataTimestamps,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        developerConsentRepository: DeveloperConsentRepository,
    ) = GetUniversalRequestSharedData(getSharedDataTimestamps, sessionRepository, deviceInfoRepository, developerConsentRepository)

    fun provideGetSharedDataTimestamps() = GetSharedDataTimestamps()

    /**
     * getRequestPolicy arrives by position, and LoadFactory supplies the "ad_req" one.
     */
    fun provideLoad(
        dispatchers: ISDKDispatchers,
        getAdRequest: GetAdRequest,
        getRequestPolicy: GetRequestPolicy,
        handleGatewayAdResponse: HandleGatewayAdResponse,
        sessionRepository: SessionRepository,
        gatewayClient: GatewayClient,
        adRepository: AdRepository,
    ) = Load(dispatchers, getAdRequest, getRequestPolicy, handleGatewayAdResponse, sessionRepository, gatewayClient, adRepository)

    /**
     * Unlike Load, Refresh gets no response handler, session or ad repository. RefreshFactory
     * supplies the same "ad_req" policy as Load.
     */
    fun provideRefresh(
        dispatchers: ISDKDispatchers,
        getAdDataRefreshRequest: GetAdDataRefreshRequest,
        getRequestPolicy: GetRequestPolicy,
        gatewayClient: GatewayClient,
    ) = Refresh(dispatchers, getAdDataRefreshRequest, getRequestPolicy, gatewayClient)
}
