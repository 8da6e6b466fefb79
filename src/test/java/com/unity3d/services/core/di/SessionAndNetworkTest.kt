/*
 * Checks two wirings of the started SDK. First, the four named GetRequestPolicy services must each
 * return the matching policy of the NativeConfiguration that SessionRepository holds, and that
 * configuration must be the registry's own. Second, the network client builder must produce
 * CronetClient when the Play services task succeeds and OkHttp3Client when it fails. Finally, the
 * resolved HttpClient, dispatchers and related services must be the same instances handed to
 * GatewayClient, ExecuteAdViewerRequest and HandleGatewayUniversalResponse.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.google.android.gms.tasks.Task
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.CronetClient
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.core.OkHttp3Client
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t4.NativeConfiguration

@RunWith(RobolectricTestRunner::class)
class SessionAndNetworkTest {
    @Test
    fun eachNamedPolicyIsTheSessionConfigurationsPolicyOfItsKind() {
        val registry = startSdk()
        val configuration = registry.get<SessionRepository>().nativeConfiguration
        assertSame(registry.get<NativeConfiguration>(), configuration)
        val policies = mapOf(
            "init_req" to configuration.initPolicy,
            "ad_req" to configuration.adPolicy,
            "operative_event_req" to configuration.operativeEventPolicy,
            "other_req" to configuration.otherPolicy,
        )
        // assertSame compares identity, so a policy rebuilt with equal values would fail. The name
        // serves as the assert message.
        policies.forEach { (name, policy) -> assertSame(name, policy, registry.get<GetRequestPolicy>(name).invoke()) }
        // The identity checks alone would pass if the configuration reused one object for two
        // kinds. Requiring four distinct policies makes a mix-up of names detectable.
        assertEquals(4, policies.values.toSet().size)
    }

    @Test
    fun httpClientFallsBackToOkHttpWithoutPlayServicesAndIsHandedOn() {
        val registry = startSdk()
        val context = registry.get<Context>()
        val dispatchers = registry.get<ISDKDispatchers>()
        // runBlocking waits until the listener resumes the continuation with the client it built
        // for the given task.
        fun clientAfter(task: Task<Void>) = runBlocking {
            suspendCancellableCoroutine { BuildNetworkClientListener<Void>(context, it, dispatchers).onComplete(task) }
        }
        assertTrue(clientAfter(Task(isSuccessful = true)) is CronetClient)
        assertTrue(clientAfter(Task(isSuccessful = false)) is OkHttp3Client)

        val httpClient = registry.get<HttpClient>()
        // The started SDK's own client comes out as OkHttp3Client here, the fallback path.
        assertTrue(httpClient is OkHttp3Client)
        val universalResponse = registry.get<HandleGatewayUniversalResponse>()
        val gatewayClient = registry.get<GatewayClient>()
        // These identity checks require the registry's cached instances, not fresh ones from a
        // second factory call.
        assertSame(httpClient, gatewayClient.httpClient)
        assertSame(universalResponse, gatewayClient.handleUniversalResponse)
        assertSame(registry.get<SendDiagnosticEvent>(), gatewayClient.sendDiagnosticEvent)
        val adViewerRequest = registry.get<ExecuteAdViewerRequest>()
        assertSame(httpClient, adViewerRequest.httpClient)
        assertSame(dispatchers, adViewerRequest.dispatchers)
        assertSame(registry.get<SessionRepository>(), universalResponse.sessionRepository)
        assertSame(registry.get<DeviceInfoRepository>(), universalResponse.deviceInfoRepository)
    }
}
