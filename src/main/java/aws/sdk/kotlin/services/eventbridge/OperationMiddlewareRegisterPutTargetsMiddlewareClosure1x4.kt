package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterPutTargetsMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Uses the shared awsUserAgentMetadata so all operations send identical static user agent
        // data.
        it.staticMetadata = awsUserAgentMetadata
    }
}
