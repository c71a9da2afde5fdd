package aws.sdk.kotlin.services.eventbridge.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * The base of every exception the client throws for a failed call; the modeled exceptions extend it.
 */
public open class EventBridgeException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
