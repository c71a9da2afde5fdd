package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

/**
 * Uses the shared awsUserAgentMetadata, so the user-agent matches other calls.
 */
internal object OperationMiddlewareRegisterDeleteArchiveMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
