/*
 * EventBridgeException subtype that only forwards its nullable message to the base class.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ResourceAlreadyExistsException(message: String?) : EventBridgeException(message)
