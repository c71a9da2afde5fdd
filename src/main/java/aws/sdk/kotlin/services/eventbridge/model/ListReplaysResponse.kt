/*
 * Read-only result holding a list of Replay and a nextToken. Both are nullable, and the list
 * reference comes straight from the builder.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListReplaysResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val replays: List<Replay>? = builder.replays

    public class Builder {
        public var nextToken: String? = null
        public var replays: List<Replay>? = null

        @PublishedApi
        internal fun build(): ListReplaysResponse = ListReplaysResponse(this)
    }
}
