/*
 * Read-only result describing an event source: ARN, name, creator, state and creation and
 * expiration times. Module code fills the Builder and builds it, and each field is copied once at
 * construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeEventSourceResponse private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val createdBy: String? = builder.createdBy
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val expirationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.expirationTime
    public val name: String? = builder.name
    /**
     * Decoded through EventSourceState, so an unrecognised string arrives as SdkUnknown carrying
     * that text rather than as null.
     */
    public val state: EventSourceState? = builder.state

    public class Builder {
        public var arn: String? = null
        public var createdBy: String? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var expirationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: String? = null
        public var state: EventSourceState? = null

        @PublishedApi
        internal fun build(): DescribeEventSourceResponse = DescribeEventSourceResponse(this)
    }
}
