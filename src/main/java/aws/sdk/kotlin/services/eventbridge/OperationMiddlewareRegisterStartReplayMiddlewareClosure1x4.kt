package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterStartReplayMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Assigns the shared user agent metadata, matching all other EventBridge operation
        // closures.
        it.staticMetadata = awsUserAgentMetadata
    }
}
