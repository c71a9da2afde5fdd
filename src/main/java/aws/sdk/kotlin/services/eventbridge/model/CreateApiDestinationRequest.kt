/*
 * Request describing an API destination: connection ARN, description, HTTP method, invocation
 * endpoint, per-second rate limit and name, all nullable and fixed once built.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateApiDestinationRequest private constructor(builder: Builder) {
    public val connectionArn: String? = builder.connectionArn
    public val description: String? = builder.description
    /**
     * Typed as ApiDestinationHttpMethod, so a method string can be supplied through fromValue,
     * which turns unknown strings into SdkUnknown.
     */
    public val httpMethod: ApiDestinationHttpMethod? = builder.httpMethod
    public val invocationEndpoint: String? = builder.invocationEndpoint
    /**
     * Stored as given; no range check happens here, so zero or negative values pass through
     * unchanged.
     */
    public val invocationRateLimitPerSecond: Int? = builder.invocationRateLimitPerSecond
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApiDestinationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectionArn: String? = null
        public var description: String? = null
        public var httpMethod: ApiDestinationHttpMethod? = null
        public var invocationEndpoint: String? = null
        public var invocationRateLimitPerSecond: Int? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): CreateApiDestinationRequest = CreateApiDestinationRequest(this)
    }
}
