/*
 * Reads an EventBus from a JSON object with three string members: Arn, Name and Policy. It loops
 * over field indexes from the deserializer and stores each value in a builder, which is built once
 * the object ends.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EventBus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventBusDocument(deserializer: Deserializer): EventBus {
    val builder = EventBus.Builder()
    val EVENTBUS_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val EVENTBUS_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    // Policy is kept as the raw string; its contents are not parsed here.
    val EVENTBUS_POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(EVENTBUS_ARN_DESCRIPTOR)
        field(EVENTBUS_NAME_DESCRIPTOR)
        field(EVENTBUS_POLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Unrecognized keys go to skipValue so the reader stays aligned, and a repeated key
            // keeps the last value.
            when (findNextFieldIndex()) {
                EVENTBUS_ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                EVENTBUS_NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                EVENTBUS_POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
