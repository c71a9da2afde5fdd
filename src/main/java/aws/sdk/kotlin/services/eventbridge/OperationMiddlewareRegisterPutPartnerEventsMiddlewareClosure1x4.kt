package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object OperationMiddlewareRegisterPutPartnerEventsMiddlewareClosure1x4 : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // The same static metadata object is assigned here as in all sibling operations.
        it.staticMetadata = awsUserAgentMetadata
    }
}
