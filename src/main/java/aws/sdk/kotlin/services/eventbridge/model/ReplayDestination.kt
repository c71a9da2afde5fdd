/*
 * Model of a replay target: a destination arn plus an optional list of filter arns. It is built
 * through the companion invoke, which applies a configuration block to a fresh Builder and builds
 * the result.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ReplayDestination private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val filterArns: List<String>? = builder.filterArns

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReplayDestination = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var filterArns: List<String>? = null

        @PublishedApi
        internal fun build(): ReplayDestination = ReplayDestination(this)
    }
}
