/*
 * Fills an AwsJsonProtocol.Config with the service shape name AWSEvents and the protocol version
 * 1.1 whenever it is invoked.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListTargetsByRuleAwsJsonProtocolSettings : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "AWSEvents"
        config.version = "1.1"
    }
}
