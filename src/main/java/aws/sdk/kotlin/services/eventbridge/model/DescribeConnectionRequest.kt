/*
 * Request carrying one optional connection name. The companion invoke runs the block on a new
 * Builder and freezes the result.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeConnectionRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeConnectionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DescribeConnectionRequest = DescribeConnectionRequest(this)
    }
}
