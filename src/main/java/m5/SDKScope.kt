package m5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The CoroutineScope in which the SDK runs its work. */
class SDKScope(override val coroutineContext: CoroutineContext) : CoroutineScope
