/*
 * A coroutine exception handler that turns each exception it receives into one diagnostic event.
 * It extends AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, so placing it in
 * a coroutine context makes it the handler that context[CoroutineExceptionHandler] returns.
 */
package m5

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Reports each exception that no coroutine of the SDK scope caught as an "uncaught_exception" event. */
class SDKErrorHandler(
    val dispatchers: ISDKDispatchers,
    val alternativeFlowReader: AlternativeFlowReader,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sdkMetricsSender: SDKMetricsSender,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception's class name is sent, not its message or stack. For example, a thrown
        // IllegalArgumentException yields reason "java.lang.IllegalArgumentException".
        sendDiagnosticEvent("uncaught_exception", mapOf("reason" to exception::class.java.name))
    }
}
