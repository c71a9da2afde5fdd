/*
 * Read-only result holding a list of Target and a nextToken. The list is the builder's reference
 * and may be null.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListTargetsByRuleResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val targets: List<Target>? = builder.targets

    public class Builder {
        public var nextToken: String? = null
        public var targets: List<Target>? = null

        @PublishedApi
        internal fun build(): ListTargetsByRuleResponse = ListTargetsByRuleResponse(this)
    }
}
