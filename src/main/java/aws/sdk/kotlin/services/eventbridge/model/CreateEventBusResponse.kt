/*
 * Response carrying a nullable event bus ARN, created through the nested Builder's build since no
 * companion factory exists.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateEventBusResponse private constructor(builder: Builder) {
    public val eventBusArn: String? = builder.eventBusArn

    public class Builder {
        public var eventBusArn: String? = null

        @PublishedApi
        internal fun build(): CreateEventBusResponse = CreateEventBusResponse(this)
    }
}
