/*
 * Reads one JSON object into a PartnerEventSourceAccount. Descriptors tie the JSON names Account,
 * CreationTime, ExpirationTime and State to builder properties. A loop walks the object's fields
 * and fills the builder until none remain, then the builder is built.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EventSourceState
import aws.sdk.kotlin.services.eventbridge.model.PartnerEventSourceAccount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializePartnerEventSourceAccountDocument(deserializer: Deserializer): PartnerEventSourceAccount {
    val builder = PartnerEventSourceAccount.Builder()
    // The when below matches findNextFieldIndex() against these descriptors' indexes, so every
    // descriptor it uses must also be registered in OBJ_DESCRIPTOR.
    val ACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Account"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val EXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExpirationTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNT_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(EXPIRATIONTIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNT_DESCRIPTOR.index -> builder.account = deserializeString()
                // The timestamp is read as a string and converted by Instant.fromEpochSeconds, so
                // the text must be epoch seconds, for example "1600000000", not a formatted date.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                EXPIRATIONTIME_DESCRIPTOR.index -> builder.expirationTime = Instant.fromEpochSeconds(deserializeString())
                // The raw state string goes through EventSourceState.fromValue before it is
                // stored.
                STATE_DESCRIPTOR.index -> builder.state = EventSourceState.fromValue(deserializeString())
                // null means the object has no more fields. Names not in the descriptor go to
                // else, and their values are skipped so the reader stays in step for the next
                // field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any of the four fields missing from the JSON is never assigned on the builder.
    return builder.build()
}
