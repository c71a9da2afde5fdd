/*
 * Builds a Replay from a JSON object. One descriptor is registered per known key, the object is
 * walked with findNextFieldIndex, and each value is routed into the matching builder property.
 * Unrecognised keys are skipped, so extra fields in the payload do not fail the read. Keys absent
 * from the payload leave their builder property untouched. The builder is built only after the end
 * of the object breaks the loop.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.Replay
import aws.sdk.kotlin.services.eventbridge.model.ReplayState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeReplayDocument(deserializer: Deserializer): Replay {
    val builder = Replay.Builder()
    val EVENTENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventEndTime"))
    val EVENTLASTREPLAYEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventLastReplayedTime"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val EVENTSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventStartTime"))
    val REPLAYENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ReplayEndTime"))
    val REPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplayName"))
    val REPLAYSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ReplayStartTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    // The loop below compares findNextFieldIndex against each descriptor's index, so every
    // descriptor it matches on is registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTENDTIME_DESCRIPTOR)
        field(EVENTLASTREPLAYEDTIME_DESCRIPTOR)
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(EVENTSTARTTIME_DESCRIPTOR)
        field(REPLAYENDTIME_DESCRIPTOR)
        field(REPLAYNAME_DESCRIPTOR)
        field(REPLAYSTARTTIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
    }

    // Each pass handles exactly one entry: a known key's value is read into the builder, an
    // unknown key's value is consumed with skipValue, and a null index marks the end of the
    // object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamp fields are read with deserializeString and converted through
                // Instant.fromEpochSeconds. The same pair is used for all five Timestamp
                // descriptors.
                EVENTENDTIME_DESCRIPTOR.index -> builder.eventEndTime = Instant.fromEpochSeconds(deserializeString())
                EVENTLASTREPLAYEDTIME_DESCRIPTOR.index -> builder.eventLastReplayedTime = Instant.fromEpochSeconds(deserializeString())
                EVENTSOURCEARN_DESCRIPTOR.index -> builder.eventSourceArn = deserializeString()
                EVENTSTARTTIME_DESCRIPTOR.index -> builder.eventStartTime = Instant.fromEpochSeconds(deserializeString())
                REPLAYENDTIME_DESCRIPTOR.index -> builder.replayEndTime = Instant.fromEpochSeconds(deserializeString())
                REPLAYNAME_DESCRIPTOR.index -> builder.replayName = deserializeString()
                REPLAYSTARTTIME_DESCRIPTOR.index -> builder.replayStartTime = Instant.fromEpochSeconds(deserializeString())
                // State is mapped through ReplayState.fromValue, while StateReason is stored as
                // the raw string.
                STATE_DESCRIPTOR.index -> builder.state = ReplayState.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
