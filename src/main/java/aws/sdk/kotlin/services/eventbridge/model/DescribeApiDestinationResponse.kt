/*
 * Read-only result describing one API destination: ARNs, state, HTTP method, endpoint, rate limit,
 * description and two timestamps. Nothing outside the module can create one, because there is no
 * companion invoke, the constructor is private and build is internal. The builder gets filled
 * field by field, and the constructor then copies every value once. Every property is nullable,
 * and build never rejects a missing value.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeApiDestinationResponse private constructor(builder: Builder) {
    public val apiDestinationArn: String? = builder.apiDestinationArn
    public val apiDestinationState: ApiDestinationState? = builder.apiDestinationState
    public val connectionArn: String? = builder.connectionArn
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val description: String? = builder.description
    public val httpMethod: ApiDestinationHttpMethod? = builder.httpMethod
    public val invocationEndpoint: String? = builder.invocationEndpoint
    /**
     * Boxed Int: null means the value was never set and is distinct from 0, so callers must handle
     * the null case and not read it as zero.
     */
    public val invocationRateLimitPerSecond: Int? = builder.invocationRateLimitPerSecond
    public val lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModifiedTime
    public val name: String? = builder.name

    public class Builder {
        public var apiDestinationArn: String? = null
        public var apiDestinationState: ApiDestinationState? = null
        public var connectionArn: String? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var httpMethod: ApiDestinationHttpMethod? = null
        public var invocationEndpoint: String? = null
        public var invocationRateLimitPerSecond: Int? = null
        public var lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): DescribeApiDestinationResponse = DescribeApiDestinationResponse(this)
    }
}
