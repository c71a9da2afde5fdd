/*
 * Read-only result pairing a list of PartnerEventSource with a nextToken. Both are copied from the
 * builder by reference at construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListPartnerEventSourcesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val partnerEventSources: List<PartnerEventSource>? = builder.partnerEventSources

    public class Builder {
        public var nextToken: String? = null
        public var partnerEventSources: List<PartnerEventSource>? = null

        @PublishedApi
        internal fun build(): ListPartnerEventSourcesResponse = ListPartnerEventSourcesResponse(this)
    }
}
