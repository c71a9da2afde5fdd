/*
 * Request creating or updating a rule: name, description, event bus, an event pattern string, a
 * schedule expression string and a RuleState. The companion invoke fills a Builder, and each field
 * left unset stays null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutRuleRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val eventBusName: String? = builder.eventBusName
    public val eventPattern: String? = builder.eventPattern
    public val name: String? = builder.name
    public val scheduleExpression: String? = builder.scheduleExpression
    /**
     * Typed RuleState rather than a string; null leaves the state unset in the request.
     */
    public val state: RuleState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutRuleRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var description: String? = null
        public var eventBusName: String? = null
        public var eventPattern: String? = null
        public var name: String? = null
        public var scheduleExpression: String? = null
        public var state: RuleState? = null

        @PublishedApi
        internal fun build(): PutRuleRequest = PutRuleRequest(this)
    }
}
