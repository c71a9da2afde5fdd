/*
 * Writes a ReplicationConfig as a JSON object under the same "State" key name that
 * deserializeReplicationConfigDocument matches on.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ReplicationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeReplicationConfigDocument(serializer: Serializer, input: ReplicationConfig) {
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null state writes no key at all. Otherwise the enum's value string, not its Kotlin
        // name, is written.
        input.state?.let { field(STATE_DESCRIPTOR, it.value) }
    }
}
