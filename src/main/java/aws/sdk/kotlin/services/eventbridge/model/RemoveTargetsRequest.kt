/*
 * Request model filled through the companion invoke, which applies a configuration block to a new
 * Builder and builds the request. Each property is read from the builder once, at construction, so
 * reassigning a builder field later does not affect a request that was already built.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class RemoveTargetsRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    public val force: Boolean = builder.force
    public val ids: List<String>? = builder.ids
    public val rule: String? = builder.rule

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveTargetsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        /**
         * Defaults to false, so a built request never holds null here.
         */
        public var force: Boolean = false
        public var ids: List<String>? = null
        public var rule: String? = null

        @PublishedApi
        internal fun build(): RemoveTargetsRequest = RemoveTargetsRequest(this)
    }
}
