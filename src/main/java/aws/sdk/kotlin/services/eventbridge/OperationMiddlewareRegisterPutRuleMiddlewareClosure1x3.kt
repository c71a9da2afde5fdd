package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterPutRuleMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Keep in step with the other closures; the service expects AWSEvents over JSON 1.1.
        it.serviceShapeName = "AWSEvents"
        it.version = "1.1"
    }
}
