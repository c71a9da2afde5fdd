/*
 * Request holding only a list of PutPartnerEventsRequestEntry, filled through the companion invoke
 * block. The list can be null or empty when built.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutPartnerEventsRequest private constructor(builder: Builder) {
    public val entries: List<PutPartnerEventsRequestEntry>? = builder.entries

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPartnerEventsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var entries: List<PutPartnerEventsRequestEntry>? = null

        @PublishedApi
        internal fun build(): PutPartnerEventsRequest = PutPartnerEventsRequest(this)
    }
}
