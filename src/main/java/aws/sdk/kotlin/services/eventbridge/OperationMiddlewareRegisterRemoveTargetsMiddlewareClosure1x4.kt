package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterRemoveTargetsMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Same shared metadata as every sibling closure; change it there, not here.
        it.staticMetadata = awsUserAgentMetadata
    }
}
