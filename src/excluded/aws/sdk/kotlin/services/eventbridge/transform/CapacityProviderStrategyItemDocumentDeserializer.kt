/*
 * Reads one capacity provider strategy item from a document deserializer by matching each field
 * name to a descriptor and storing its value on a builder, then returns the built item.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CapacityProviderStrategyItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCapacityProviderStrategyItemDocument(deserializer: Deserializer): CapacityProviderStrategyItem {
    val builder = CapacityProviderStrategyItem.Builder()
    val BASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("base"))
    val CAPACITYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("capacityProvider"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("weight"))
    // The object descriptor gives each field descriptor the index that findNextFieldIndex reports,
    // so every field read in the loop must be registered here first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BASE_DESCRIPTOR)
        field(CAPACITYPROVIDER_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads one field. A null index means the object has ended. An index
            // matching no descriptor has its value skipped, so unknown keys are ignored rather
            // than failing.
            when (findNextFieldIndex()) {
                BASE_DESCRIPTOR.index -> builder.base = deserializeInt()
                CAPACITYPROVIDER_DESCRIPTOR.index -> builder.capacityProvider = deserializeString()
                WEIGHT_DESCRIPTOR.index -> builder.weight = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A field missing from the input is never assigned, so the builder keeps its default for that
    // field.
    return builder.build()
}
