/*
 * Reads an EventSource from a JSON object. It registers one descriptor per member, then pulls
 * field indexes from the deserializer until the object ends, writing each value into a builder.
 * Keys can arrive in any order. Unknown keys are skipped, and absent ones leave the builder
 * property unset before build() is called.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EventSource
import aws.sdk.kotlin.services.eventbridge.model.EventSourceState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeEventSourceDocument(deserializer: Deserializer): EventSource {
    val builder = EventSource.Builder()
    val EVENTSOURCE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val EVENTSOURCE_CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val EVENTSOURCE_CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val EVENTSOURCE_EXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExpirationTime"))
    val EVENTSOURCE_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val EVENTSOURCE_STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(EVENTSOURCE_ARN_DESCRIPTOR)
        field(EVENTSOURCE_CREATEDBY_DESCRIPTOR)
        field(EVENTSOURCE_CREATIONTIME_DESCRIPTOR)
        field(EVENTSOURCE_EXPIRATIONTIME_DESCRIPTOR)
        field(EVENTSOURCE_NAME_DESCRIPTOR)
        field(EVENTSOURCE_STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Each known key yields the index its descriptor was given in objDescriptor. A
            // repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                EVENTSOURCE_ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                EVENTSOURCE_CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // The timestamp token is read as a string and converted as epoch seconds, so
                // "1600000000" becomes the Instant at that second.
                EVENTSOURCE_CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                EVENTSOURCE_EXPIRATIONTIME_DESCRIPTOR.index -> builder.expirationTime = Instant.fromEpochSeconds(deserializeString())
                EVENTSOURCE_NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // State arrives as text and is mapped to the enum by fromValue.
                EVENTSOURCE_STATE_DESCRIPTOR.index -> builder.state = EventSourceState.fromValue(deserializeString())
                // Null marks the end of the object and is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
