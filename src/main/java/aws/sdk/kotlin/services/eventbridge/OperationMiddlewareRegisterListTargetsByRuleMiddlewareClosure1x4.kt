package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterListTargetsByRuleMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Every EventBridge operation assigns this same shared metadata, keeping user agents
        // consistent.
        it.staticMetadata = awsUserAgentMetadata
    }
}
