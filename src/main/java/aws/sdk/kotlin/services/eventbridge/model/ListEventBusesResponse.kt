/*
 * Read-only result with a list of EventBus and a nextToken. The list reference is taken from the
 * builder as is, and both fields may be null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListEventBusesResponse private constructor(builder: Builder) {
    public val eventBuses: List<EventBus>? = builder.eventBuses
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var eventBuses: List<EventBus>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListEventBusesResponse = ListEventBusesResponse(this)
    }
}
