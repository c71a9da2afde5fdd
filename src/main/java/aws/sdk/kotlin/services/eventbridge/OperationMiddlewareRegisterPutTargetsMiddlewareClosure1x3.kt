package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterPutTargetsMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // The target header prefix comes from this shape name; version selects JSON 1.1.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
