/*
 * Read-only result with per-entry outcomes and a failure count. Each field is set separately, so
 * the count is not derived from the list.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutPartnerEventsResponse private constructor(builder: Builder) {
    public val entries: List<PutPartnerEventsResultEntry>? = builder.entries
    public val failedEntryCount: Int? = builder.failedEntryCount

    public class Builder {
        public var entries: List<PutPartnerEventsResultEntry>? = null
        public var failedEntryCount: Int? = null

        @PublishedApi
        internal fun build(): PutPartnerEventsResponse = PutPartnerEventsResponse(this)
    }
}
