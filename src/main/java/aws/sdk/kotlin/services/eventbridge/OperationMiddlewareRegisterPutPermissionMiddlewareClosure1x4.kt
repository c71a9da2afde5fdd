package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterPutPermissionMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Static user agent metadata is shared, so editing it affects every operation.
        it.staticMetadata = awsUserAgentMetadata
    }
}
