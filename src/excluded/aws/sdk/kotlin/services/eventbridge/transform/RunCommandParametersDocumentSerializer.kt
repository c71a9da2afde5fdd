/*
 * Writes a RunCommandParameters value as a JSON object whose only member is the RunCommandTargets
 * array. Each element of that array is passed to serializeRunCommandTargetDocument.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.RunCommandParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeRunCommandParametersDocument(serializer: Serializer, input: RunCommandParameters) {
    val RUNCOMMANDTARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RunCommandTargets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RUNCOMMANDTARGETS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no RunCommandTargets member at all. An empty list still goes through
        // listField, just with no elements.
        if (input.runCommandTargets != null) {
            listField(RUNCOMMANDTARGETS_DESCRIPTOR) {
                for (el0 in input.runCommandTargets) {
                    // Each target is wrapped so that the target serializer writes it as one nested
                    // object per array element.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRunCommandTargetDocument))
                }
            }
        }
    }
}
