/*
 * Immutable request model built through a mutable Builder. The companion invoke runs a
 * configuration block on a fresh Builder and then calls build. The constructor reads each builder
 * field once, so changing the builder afterwards does not change a request that was already built.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class RemovePermissionRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    public val removeAllPermissions: Boolean = builder.removeAllPermissions
    public val statementId: String? = builder.statementId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemovePermissionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        /**
         * Defaults to false rather than null, so a built request always holds a value for this
         * flag.
         */
        public var removeAllPermissions: Boolean = false
        public var statementId: String? = null

        @PublishedApi
        internal fun build(): RemovePermissionRequest = RemovePermissionRequest(this)
    }
}
