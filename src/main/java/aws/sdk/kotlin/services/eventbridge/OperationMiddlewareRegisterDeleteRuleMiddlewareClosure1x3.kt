package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object OperationMiddlewareRegisterDeleteRuleMiddlewareClosure1x3 : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Service shape name and protocol version 1.1 must match what the service expects for this
        // call.
        install.serviceShapeName = "AWSEvents"
        install.version = "1.1"
    }
}
