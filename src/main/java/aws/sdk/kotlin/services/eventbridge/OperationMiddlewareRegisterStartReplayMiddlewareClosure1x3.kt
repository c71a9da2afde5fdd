package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterStartReplayMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // StartReplay uses the same AWSEvents shape name and JSON 1.1 version as others.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
