/*
 * Request naming a rule and optionally its event bus, plus a force flag. It is filled through the
 * companion invoke block, and its values are fixed at construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteRuleRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    /**
     * force is the only non-null field; it is false unless the block sets it to true.
     */
    public val force: Boolean = builder.force
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteRuleRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        public var force: Boolean = false
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteRuleRequest = DeleteRuleRequest(this)
    }
}
