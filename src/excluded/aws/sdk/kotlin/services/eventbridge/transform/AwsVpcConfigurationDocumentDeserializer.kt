/*
 * Reads a JSON object into an AwsVpcConfiguration. It registers three field descriptors, then
 * loops over the fields the deserializer reports and stores each one into a builder. The public-IP
 * string is converted through AssignPublicIp.fromValue. Both list fields are read element by
 * element into new string lists. Unknown keys are skipped, and the builder is built once no field
 * remains.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.AssignPublicIp
import aws.sdk.kotlin.services.eventbridge.model.AwsVpcConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Each call creates its own descriptors and builder, so calls share no state.
 */
fun deserializeAwsVpcConfigurationDocument(deserializer: Deserializer): AwsVpcConfiguration {
    val builder = AwsVpcConfiguration.Builder()
    val assignPublicIpDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AssignPublicIp"))
    val securityGroupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroups"))
    val subnetsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subnets"))
    // The loop below matches findNextFieldIndex results against these descriptors' index values,
    // so each field handled there must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(assignPublicIpDescriptor)
        field(securityGroupsDescriptor)
        field(subnetsDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null result means no fields remain and ends the loop; any other unlisted index
            // belongs to an unknown key, whose value is skipped so reading can continue.
            when(findNextFieldIndex()) {
                assignPublicIpDescriptor.index -> builder.assignPublicIp = AssignPublicIp.fromValue(deserializeString())
                securityGroupsDescriptor.index -> builder.securityGroups =
                    deserializer.deserializeList(securityGroupsDescriptor) {
                        // A fresh list is built for each occurrence of the key, so if the key
                        // appears twice the later list replaces the earlier one in the builder.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        // For example, ["a", null, "b"] yields ["a", "b"].
                        col0
                    }
                // Elements are handled the same way as the security group list above, including
                // dropping nulls.
                subnetsDescriptor.index -> builder.subnets =
                    deserializer.deserializeList(subnetsDescriptor) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs only after the whole object has been consumed; keys that never appeared leave their
    // builder properties unassigned.
    return builder.build()
}
