/*
 * EventBridgeException subtype that only forwards its nullable message to the base class.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ResourceNotFoundException(message: String?) : EventBridgeException(message)
