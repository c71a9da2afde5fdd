/*
 * Writes an EndpointEventBus as a struct with a single EventBusArn string member. The field
 * descriptor and the object descriptor are rebuilt on every call, and both declare the struct and
 * write its member.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EndpointEventBus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEndpointEventBusDocument(serializer: Serializer, input: EndpointEventBus) {
    val ENDPOINTEVENTBUS_EVENTBUSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusArn"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ENDPOINTEVENTBUS_EVENTBUSARN_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null ARN skips the field call, so the struct is written with no members.
        input.eventBusArn?.let { field(ENDPOINTEVENTBUS_EVENTBUSARN_DESCRIPTOR, it) }
    }
}
