package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterRemovePermissionMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Shape name and protocol version are identical across all EventBridge operations shown
        // here.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
