/*
 * Read-only result with per-entry outcomes and a failure count. The two fields are set
 * independently, so nothing here ties failedEntryCount to the list size.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutEventsResponse private constructor(builder: Builder) {
    public val entries: List<PutEventsResultEntry>? = builder.entries
    public val failedEntryCount: Int? = builder.failedEntryCount

    public class Builder {
        public var entries: List<PutEventsResultEntry>? = null
        public var failedEntryCount: Int? = null

        @PublishedApi
        internal fun build(): PutEventsResponse = PutEventsResponse(this)
    }
}
