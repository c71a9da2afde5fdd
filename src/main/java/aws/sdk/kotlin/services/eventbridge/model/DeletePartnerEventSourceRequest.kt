/*
 * Request with two optional strings, account and name. Callers fill a Builder inside the companion
 * invoke block, and the constructor copies each builder field once into a read-only val.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeletePartnerEventSourceRequest private constructor(builder: Builder) {
    public val account: String? = builder.account
    public val name: String? = builder.name

    public companion object {
        /**
         * Runs the block on a fresh Builder, then builds. Build checks nothing, so a field the
         * block never sets comes out null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DeletePartnerEventSourceRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var account: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeletePartnerEventSourceRequest = DeletePartnerEventSourceRequest(this)
    }
}
