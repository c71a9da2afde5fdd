/*
 * Read-only outcome for one partner event: an error code, a message and an event id, all nullable
 * and copied from the builder at construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutPartnerEventsResultEntry private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    public val eventId: String? = builder.eventId

    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var eventId: String? = null

        @PublishedApi
        internal fun build(): PutPartnerEventsResultEntry = PutPartnerEventsResultEntry(this)
    }
}
