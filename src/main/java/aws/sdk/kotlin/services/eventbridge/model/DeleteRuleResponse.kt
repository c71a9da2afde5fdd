/*
 * Empty result type: its Builder has no fields, so build just makes an instance.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteRuleResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteRuleResponse = DeleteRuleResponse(this)
    }
}
