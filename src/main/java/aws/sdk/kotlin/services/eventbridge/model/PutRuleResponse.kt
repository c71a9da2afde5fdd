/*
 * Read-only result holding just the rule's ARN, copied once from the builder.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PutRuleResponse private constructor(builder: Builder) {
    public val ruleArn: String? = builder.ruleArn

    public class Builder {
        public var ruleArn: String? = null

        @PublishedApi
        internal fun build(): PutRuleResponse = PutRuleResponse(this)
    }
}
