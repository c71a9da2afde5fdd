/*
 * Request filtering replays by source ARN, name prefix and state, with a limit and a nextToken.
 * The companion invoke applies the block to a new Builder and freezes the values. Nothing is
 * validated, so any combination, including all null, builds.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListReplaysRequest private constructor(builder: Builder) {
    public val eventSourceArn: String? = builder.eventSourceArn
    public val limit: Int? = builder.limit
    public val namePrefix: String? = builder.namePrefix
    public val nextToken: String? = builder.nextToken
    /**
     * Uses ReplayState, a different type from the ArchiveState filter in ListArchivesRequest, so
     * the two state values cannot be swapped.
     */
    public val state: ReplayState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListReplaysRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventSourceArn: String? = null
        public var limit: Int? = null
        public var namePrefix: String? = null
        public var nextToken: String? = null
        public var state: ReplayState? = null

        @PublishedApi
        internal fun build(): ListReplaysRequest = ListReplaysRequest(this)
    }
}
