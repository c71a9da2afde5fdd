/*
 * Request filtering archives by source ARN, name prefix and state, with a limit and a nextToken.
 * The companion invoke fills a Builder through the block, and every field left unset stays null.
 * Build validates nothing: a negative or zero limit passes through as given.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListArchivesRequest private constructor(builder: Builder) {
    public val eventSourceArn: String? = builder.eventSourceArn
    public val limit: Int? = builder.limit
    public val namePrefix: String? = builder.namePrefix
    /**
     * Same String? type as ListArchivesResponse.nextToken, so a response's token can be assigned
     * here unchanged for the next request.
     */
    public val nextToken: String? = builder.nextToken
    public val state: ArchiveState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListArchivesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventSourceArn: String? = null
        public var limit: Int? = null
        public var namePrefix: String? = null
        public var nextToken: String? = null
        public var state: ArchiveState? = null

        @PublishedApi
        internal fun build(): ListArchivesRequest = ListArchivesRequest(this)
    }
}
