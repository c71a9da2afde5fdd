/*
 * Request carrying one optional archive name. The companion invoke fills a new Builder through the
 * block and snapshots it into an immutable instance.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeArchiveRequest private constructor(builder: Builder) {
    public val archiveName: String? = builder.archiveName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeArchiveRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var archiveName: String? = null

        @PublishedApi
        internal fun build(): DescribeArchiveRequest = DescribeArchiveRequest(this)
    }
}
