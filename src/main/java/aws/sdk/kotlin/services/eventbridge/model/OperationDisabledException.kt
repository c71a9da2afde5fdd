/*
 * Thrown-type subclass that passes only a message, so its cause stays null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class OperationDisabledException(message: String?) : EventBridgeException(message)
