/*
 * Target model that pairs an arn with an id, both nullable. The companion invoke configures a new
 * Builder with a block and builds the immutable instance.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class Target private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val id: String? = builder.id

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Target = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var id: String? = null

        @PublishedApi
        internal fun build(): Target = Target(this)
    }
}
