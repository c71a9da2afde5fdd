/*
 * Request listing the targets of one rule, optionally on a named event bus, with a limit and a
 * nextToken. Fields come from the companion invoke block, and unset ones remain null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListTargetsByRuleRequest private constructor(builder: Builder) {
    public val eventBusName: String? = builder.eventBusName
    public val limit: Int? = builder.limit
    public val nextToken: String? = builder.nextToken
    public val rule: String? = builder.rule

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTargetsByRuleRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventBusName: String? = null
        public var limit: Int? = null
        public var nextToken: String? = null
        public var rule: String? = null

        @PublishedApi
        internal fun build(): ListTargetsByRuleRequest = ListTargetsByRuleRequest(this)
    }
}
