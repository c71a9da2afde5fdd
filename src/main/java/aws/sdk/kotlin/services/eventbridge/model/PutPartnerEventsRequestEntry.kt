/*
 * One partner event with detail, detail-type and source strings. Unlike PutEventsRequestEntry it
 * has no event bus name field. It is built through its own companion invoke.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutPartnerEventsRequestEntry private constructor(builder: Builder) {
    public val detail: String? = builder.detail
    public val detailType: String? = builder.detailType
    public val source: String? = builder.source

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPartnerEventsRequestEntry = Builder().apply(block).build()
    }

    public class Builder {
        public var detail: String? = null
        public var detailType: String? = null
        public var source: String? = null

        @PublishedApi
        internal fun build(): PutPartnerEventsRequestEntry = PutPartnerEventsRequestEntry(this)
    }
}
