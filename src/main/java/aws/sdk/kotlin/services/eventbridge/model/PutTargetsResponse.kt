/*
 * Read-only result listing the failed target entries with a count. Both fields are set
 * independently, so the count need not equal the list size.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutTargetsResponse private constructor(builder: Builder) {
    public val failedEntries: List<PutTargetsResultEntry>? = builder.failedEntries
    public val failedEntryCount: Int? = builder.failedEntryCount

    public class Builder {
        public var failedEntries: List<PutTargetsResultEntry>? = null
        public var failedEntryCount: Int? = null

        @PublishedApi
        internal fun build(): PutTargetsResponse = PutTargetsResponse(this)
    }
}
