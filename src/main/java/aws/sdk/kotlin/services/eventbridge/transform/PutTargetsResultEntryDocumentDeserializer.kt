/*
 * Reads a PutTargetsResultEntry from a structured deserializer, collecting its ErrorCode,
 * ErrorMessage and TargetId strings into a builder until the object ends.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutTargetsResultEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePutTargetsResultEntryDocument(deserializer: Deserializer): PutTargetsResultEntry {
    val builder = PutTargetsResultEntry.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val TARGETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(TARGETID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each key found is matched against the three descriptor indices. A repeated key
            // overwrites its earlier value, and any other key goes to skipValue, so it is consumed
            // and ignored.
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                TARGETID_DESCRIPTOR.index -> builder.targetId = deserializeString()
                // When no keys remain, the loop exits. Fields absent from the input are never
                // assigned on the builder, so an empty object builds an entry with none of the
                // three set.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
