package t4

/** The SDK's native configuration: one RequestPolicy for each kind of gateway request. */
class NativeConfiguration(
    val initPolicy: RequestPolicy,
    val adPolicy: RequestPolicy,
    val operativeEventPolicy: RequestPolicy,
    val otherPolicy: RequestPolicy,
)
