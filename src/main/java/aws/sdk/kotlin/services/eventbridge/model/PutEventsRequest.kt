/*
 * Request bundling a list of PutEventsRequestEntry with an optional endpoint id, built through the
 * companion invoke block.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutEventsRequest private constructor(builder: Builder) {
    public val endpointId: String? = builder.endpointId
    /**
     * Kept as the builder's list reference; build does not check its size and accepts an empty
     * list or null.
     */
    public val entries: List<PutEventsRequestEntry>? = builder.entries

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutEventsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var endpointId: String? = null
        public var entries: List<PutEventsRequestEntry>? = null

        @PublishedApi
        internal fun build(): PutEventsRequest = PutEventsRequest(this)
    }
}
