/*
 * Request holding an optional connection name; the companion invoke configures a new Builder
 * through the caller's block and returns the built request.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteConnectionRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteConnectionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteConnectionRequest = DeleteConnectionRequest(this)
    }
}
