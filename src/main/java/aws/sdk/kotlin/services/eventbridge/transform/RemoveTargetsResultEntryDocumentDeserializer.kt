/*
 * Reads one RemoveTargetsResultEntry object and is called for each non-null element of the
 * FailedEntries list. It builds descriptors for ErrorCode, ErrorMessage and TargetId and walks the
 * object's fields to the end. Matching builder properties are set, and any other key is skipped.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.RemoveTargetsResultEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The caller's deserializer is passed in and read onward, so the enclosing list loop carries on
 * from wherever this returns.
 */
internal fun deserializeRemoveTargetsResultEntryDocument(deserializer: Deserializer): RemoveTargetsResultEntry {
    val builder = RemoveTargetsResultEntry.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val TARGETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(TARGETID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                TARGETID_DESCRIPTOR.index -> builder.targetId = deserializeString()
                // Fields absent from the object stay unset: {"TargetId":"t1"} gives an entry with
                // only targetId set.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
