/*
 * Request naming the API destination to delete; the name stays null unless the block given to the
 * companion invoke sets it on the Builder.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteApiDestinationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteApiDestinationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteApiDestinationRequest = DeleteApiDestinationRequest(this)
    }
}
