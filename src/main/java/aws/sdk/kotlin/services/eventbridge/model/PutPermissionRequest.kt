/*
 * Request for a permission change on an event bus. It carries an action, a principal, a statement
 * id, an optional Condition object and a policy string. All six fields are optional, and the
 * companion invoke block sets any subset. Build checks none of them.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutPermissionRequest private constructor(builder: Builder) {
    public val action: String? = builder.action
    /**
     * A structured Condition object, unlike the plain strings elsewhere in this request.
     */
    public val condition: Condition? = builder.condition
    public val eventBusName: String? = builder.eventBusName
    public val policy: String? = builder.policy
    public val principal: String? = builder.principal
    public val statementId: String? = builder.statementId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPermissionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var action: String? = null
        public var condition: Condition? = null
        public var eventBusName: String? = null
        public var policy: String? = null
        public var principal: String? = null
        public var statementId: String? = null

        /**
         * No cross-field rule is enforced, so setting policy together with action and principal
         * still builds.
         */
        @PublishedApi
        internal fun build(): PutPermissionRequest = PutPermissionRequest(this)
    }
}
