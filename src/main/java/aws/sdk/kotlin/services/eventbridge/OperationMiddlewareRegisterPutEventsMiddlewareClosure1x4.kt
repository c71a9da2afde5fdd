package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterPutEventsMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Shares awsUserAgentMetadata with the other operations rather than building metadata per
        // call.
        it.staticMetadata = awsUserAgentMetadata
    }
}
