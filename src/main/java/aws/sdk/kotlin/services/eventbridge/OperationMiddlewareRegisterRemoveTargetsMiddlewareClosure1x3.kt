package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterRemoveTargetsMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // AWSEvents plus 1.1 determine the target and content type for RemoveTargets.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
