/*
 * Request naming the event bus to delete, built by running the caller's block against a new
 * Builder in the companion invoke.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteEventBusRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteEventBusRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteEventBusRequest = DeleteEventBusRequest(this)
    }
}
