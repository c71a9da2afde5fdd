/*
 * Reads one JSON object into an EndpointEventBus, keeping only the EventBusArn string and skipping
 * every other key. deserializeEndpointDocument calls it once for each non-null element of the
 * EventBuses array, passing its own deserializer, so reading resumes right after this object.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EndpointEventBus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEndpointEventBusDocument(deserializer: Deserializer): EndpointEventBus {
    val builder = EndpointEventBus.Builder()
    val EVENTBUSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends when findNextFieldIndex returns null. If EventBusArn is absent, it
            // stays unset on the builder.
            when (findNextFieldIndex()) {
                EVENTBUSARN_DESCRIPTOR.index -> builder.eventBusArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
