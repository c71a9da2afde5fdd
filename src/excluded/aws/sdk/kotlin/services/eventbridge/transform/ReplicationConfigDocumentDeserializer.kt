/*
 * Reads a JSON object into a ReplicationConfig. A descriptor for the "State" key is registered on
 * an object descriptor, and the struct is walked one field at a time. The builder is filled as
 * each field is read and is built once the object ends.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ReplicationConfig
import aws.sdk.kotlin.services.eventbridge.model.ReplicationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeReplicationConfigDocument(deserializer: Deserializer): ReplicationConfig {
    val builder = ReplicationConfig.Builder()
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped through ReplicationState.fromValue. When the payload
                // has no State key, this branch never runs and builder.state keeps its initial
                // value.
                STATE_DESCRIPTOR.index -> builder.state = ReplicationState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
