/*
 * Request naming a rule and optionally its event bus. Both are null unless set in the companion
 * invoke block, and they are fixed once built.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class EnableRuleRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EnableRuleRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): EnableRuleRequest = EnableRuleRequest(this)
    }
}
