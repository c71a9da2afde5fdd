package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterRemovePermissionMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Static metadata is set once per request from the shared package-level value.
        it.staticMetadata = awsUserAgentMetadata
    }
}
