package t4

/** How often a kind of gateway request is retried and how long each try may take. */
class RequestPolicy(
    val maxRetries: Int,
    val timeoutMs: Int,
)
