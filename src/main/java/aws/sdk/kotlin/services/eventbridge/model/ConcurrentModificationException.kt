/*
 * EventBridgeException subtype forwarding its nullable message to the superclass constructor.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ConcurrentModificationException(message: String?) : EventBridgeException(message)
