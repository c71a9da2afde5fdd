/*
 * One event to send: detail and detail-type strings, a source and a target event bus name. Callers
 * usually build each entry with its own companion invoke and then place the entries in
 * PutEventsRequest.entries.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutEventsRequestEntry private constructor(builder: Builder) {
    public val detail: String? = builder.detail
    public val detailType: String? = builder.detailType
    public val eventBusName: String? = builder.eventBusName
    public val source: String? = builder.source

    public companion object {
        /**
         * Each call makes a fresh Builder, so entries built in a loop share no state.
         */
        public operator fun invoke(block: Builder.() -> Unit): PutEventsRequestEntry = Builder().apply(block).build()
    }

    public class Builder {
        public var detail: String? = null
        public var detailType: String? = null
        public var eventBusName: String? = null
        public var source: String? = null

        @PublishedApi
        internal fun build(): PutEventsRequestEntry = PutEventsRequestEntry(this)
    }
}
