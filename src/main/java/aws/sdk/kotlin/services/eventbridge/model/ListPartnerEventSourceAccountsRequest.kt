/*
 * Request for the accounts of one event source, given by name, with a limit and a nextToken. The
 * companion invoke fills a Builder through the block and freezes it. Unset fields stay null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListPartnerEventSourceAccountsRequest private constructor(builder: Builder) {
    public val eventSourceName: String? = builder.eventSourceName
    public val limit: Int? = builder.limit
    /**
     * Its type matches ListPartnerEventSourceAccountsResponse.nextToken, so a returned token can
     * be passed straight back here.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPartnerEventSourceAccountsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventSourceName: String? = null
        public var limit: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListPartnerEventSourceAccountsRequest = ListPartnerEventSourceAccountsRequest(this)
    }
}
