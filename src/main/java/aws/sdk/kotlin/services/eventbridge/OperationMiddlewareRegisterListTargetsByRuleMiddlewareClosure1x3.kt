package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterListTargetsByRuleMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // The AWS JSON protocol builds the target as AWSEvents.<Operation>; both values must
        // match.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
