/*
 * Reads a JSON object into an Archive. Eight descriptors pair each JSON key with a serial kind,
 * and a field loop sends each key found to the matching read and builder property. Strings, longs
 * and an int are stored as read. State goes through ArchiveState.fromValue, and CreationTime is
 * read as text and handed to Instant.fromEpochSeconds. Keys not listed are skipped, and the
 * builder is built when the object ends.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.Archive
import aws.sdk.kotlin.services.eventbridge.model.ArchiveState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeArchiveDocument(deserializer: Deserializer): Archive {
    val builder = Archive.Builder()
    val archiveNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ArchiveName"))
    // Declared with the timestamp kind, yet the loop reads this value as a string and converts it
    // afterwards.
    val creationTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val eventCountDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EventCount"))
    val eventSourceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val retentionDaysDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RetentionDays"))
    val sizeBytesDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("SizeBytes"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val stateReasonDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    // The when branches compare against the index values of these registered descriptors, so a new
    // field needs both a descriptor here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(archiveNameDescriptor)
        field(creationTimeDescriptor)
        field(eventCountDescriptor)
        field(eventSourceArnDescriptor)
        field(retentionDaysDescriptor)
        field(sizeBytesDescriptor)
        field(stateDescriptor)
        field(stateReasonDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                archiveNameDescriptor.index -> builder.archiveName = deserializeString()
                // The string form of the timestamp is passed to Instant.fromEpochSeconds rather
                // than stored directly.
                creationTimeDescriptor.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                // EventCount and SizeBytes are read as Long, while RetentionDays is read as Int,
                // matching their descriptor kinds.
                eventCountDescriptor.index -> builder.eventCount = deserializeLong()
                eventSourceArnDescriptor.index -> builder.eventSourceArn = deserializeString()
                retentionDaysDescriptor.index -> builder.retentionDays = deserializeInt()
                sizeBytesDescriptor.index -> builder.sizeBytes = deserializeLong()
                // The raw state text is mapped through ArchiveState.fromValue instead of being
                // stored as a string.
                stateDescriptor.index -> builder.state = ArchiveState.fromValue(deserializeString())
                stateReasonDescriptor.index -> builder.stateReason = deserializeString()
                // A null index marks the end of the object and exits the loop; any other unlisted
                // index is an unknown key whose value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties whose keys never appeared stay unassigned on the builder.
    return builder.build()
}
