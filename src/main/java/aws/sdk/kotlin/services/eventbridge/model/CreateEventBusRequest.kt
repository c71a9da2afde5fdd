/*
 * Request holding only an optional event bus name; the companion invoke applies a block to a new
 * Builder and builds the request.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateEventBusRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateEventBusRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): CreateEventBusRequest = CreateEventBusRequest(this)
    }
}
