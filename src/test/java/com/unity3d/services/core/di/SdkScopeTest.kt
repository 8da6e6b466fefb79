/*
 * Checks that the named "sdk" scope survives a failing child. The exception must reach the
 * SDKErrorHandler in the scope's context, which records exactly one uncaught_exception event. The
 * test also checks that HandleGatewayInitializationResponse holds this same scope and handler.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import m5.SDKErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkScopeTest {
    @Test
    fun aFailingChildLeavesTheSdkScopeActiveAndOneUncaughtExceptionEvent() {
        val registry = startSdk()
        val scope = registry.get<CoroutineScope>("sdk")
        // join() does not rethrow the child's failure, so runBlocking finishes normally. The
        // exception goes to the scope's context instead.
        runBlocking { scope.launch { throw IllegalArgumentException("failed") }.join() }

        // The scope can stay active after a child fails only if its job does not cancel on a
        // child's failure, as a SupervisorJob does.
        assertTrue(scope.isActive)
        // Exactly one event is expected, with only the class name as reason, which matches what
        // SDKErrorHandler.handleException sends.
        assertEquals(
            listOf("uncaught_exception" to mapOf("reason" to IllegalArgumentException::class.java.name)),
            registry.get<DiagnosticEventRepository>().diagnosticEvents
        )
        val responseScope = registry.get<HandleGatewayInitializationResponse>().sdkScope
        assertSame(scope, responseScope)
        // The handler is looked up by the CoroutineExceptionHandler key, which is the key
        // SDKErrorHandler registers itself under.
        assertSame(registry.get<SDKErrorHandler>("sdk"), responseScope.coroutineContext[CoroutineExceptionHandler])
    }
}
