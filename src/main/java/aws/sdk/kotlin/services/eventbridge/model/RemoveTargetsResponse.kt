/*
 * Response model carrying a list of failed removal entries and a count of them. Both stay null
 * unless a builder sets them, and build turns the builder's current values into read-only
 * properties.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class RemoveTargetsResponse private constructor(builder: Builder) {
    public val failedEntries: List<RemoveTargetsResultEntry>? = builder.failedEntries
    public val failedEntryCount: Int? = builder.failedEntryCount

    public class Builder {
        public var failedEntries: List<RemoveTargetsResultEntry>? = null
        public var failedEntryCount: Int? = null

        @PublishedApi
        internal fun build(): RemoveTargetsResponse = RemoveTargetsResponse(this)
    }
}
