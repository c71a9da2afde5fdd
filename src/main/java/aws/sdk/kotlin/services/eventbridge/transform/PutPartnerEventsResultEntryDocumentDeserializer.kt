/*
 * Reads one JSON object into a PutPartnerEventsResultEntry, copying ErrorCode, ErrorMessage and
 * EventId into a builder. The deserializer must already be positioned at the object.
 * deserializePutPartnerEventsOperationBody calls it for each non-null element of Entries.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsResultEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePutPartnerEventsResultEntryDocument(deserializer: Deserializer): PutPartnerEventsResultEntry {
    val builder = PutPartnerEventsResultEntry.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
    }
    // Each pass handles one field. Unrecognized names are consumed by skipValue so the next lookup
    // lands on a field boundary, and null stops the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the JSON are never assigned, so an entry with only ErrorCode leaves
    // eventId unset.
    return builder.build()
}
