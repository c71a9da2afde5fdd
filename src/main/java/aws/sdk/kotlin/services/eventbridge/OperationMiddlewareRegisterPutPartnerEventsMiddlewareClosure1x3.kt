package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterPutPartnerEventsMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // The service shape name and 1.1 version must match every other EventBridge operation.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
