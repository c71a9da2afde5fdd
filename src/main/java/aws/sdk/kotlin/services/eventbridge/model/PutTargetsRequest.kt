/*
 * Request attaching a list of Target to a named rule on an optional event bus, filled through the
 * companion invoke block.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutTargetsRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    public val rule: String? = builder.rule
    public val targets: List<Target>? = builder.targets

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTargetsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        public var rule: String? = null
        public var targets: List<Target>? = null

        @PublishedApi
        internal fun build(): PutTargetsRequest = PutTargetsRequest(this)
    }
}
