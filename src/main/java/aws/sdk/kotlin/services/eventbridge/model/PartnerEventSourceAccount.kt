/*
 * Read-only record for one account of an event source: account id, state and creation and
 * expiration times. Module code fills the Builder, and the constructor copies each field once.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PartnerEventSourceAccount private constructor(builder: Builder) {
    public val account: String? = builder.account
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val expirationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.expirationTime
    /**
     * Shares EventSourceState with DescribeEventSourceResponse, so unknown strings also surface
     * here as SdkUnknown.
     */
    public val state: EventSourceState? = builder.state

    public class Builder {
        public var account: String? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var expirationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var state: EventSourceState? = null

        @PublishedApi
        internal fun build(): PartnerEventSourceAccount = PartnerEventSourceAccount(this)
    }
}
