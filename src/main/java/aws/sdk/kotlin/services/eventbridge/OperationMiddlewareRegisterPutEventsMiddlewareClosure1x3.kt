package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterPutEventsMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // AWS JSON 1.1 uses this shape name to form the AWSEvents.PutEvents target.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
