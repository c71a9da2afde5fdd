/*
 * Request listing event buses by optional name prefix, with a limit and a nextToken. Fields come
 * from the companion invoke block and are fixed at construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListEventBusesRequest private constructor(builder: Builder) {
    /**
     * Boxed Int: null leaves the limit unset, which is different from passing 0. No bounds are
     * checked here.
     */
    public val limit: Int? = builder.limit
    public val namePrefix: String? = builder.namePrefix
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListEventBusesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var limit: Int? = null
        public var namePrefix: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListEventBusesRequest = ListEventBusesRequest(this)
    }
}
