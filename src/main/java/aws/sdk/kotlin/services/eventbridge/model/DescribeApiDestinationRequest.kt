/*
 * Request carrying one optional name. The companion invoke runs the block on a new Builder and
 * copies its name into the immutable instance.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeApiDestinationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeApiDestinationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DescribeApiDestinationRequest = DescribeApiDestinationRequest(this)
    }
}
