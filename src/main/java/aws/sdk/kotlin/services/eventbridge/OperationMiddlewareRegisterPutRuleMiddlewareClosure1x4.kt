package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterPutRuleMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Assigns the package-level metadata so PutRule reports the same user agent as others.
        it.staticMetadata = awsUserAgentMetadata
    }
}
