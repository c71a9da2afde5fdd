package aws.sdk.kotlin.services.eventbridge

/**
 * The User-Agent every operation sends.
 */
internal val awsUserAgentMetadata: String = "eventbridge-kotlin-client/0.1.0"
