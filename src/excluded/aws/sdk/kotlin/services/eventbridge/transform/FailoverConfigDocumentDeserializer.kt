/*
 * Reads a FailoverConfig from a JSON object whose Primary and Secondary members are nested
 * objects. Each one is handed to its own document deserializer, and the results are collected in a
 * builder.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.FailoverConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFailoverConfigDocument(deserializer: Deserializer): FailoverConfig {
    val builder = FailoverConfig.Builder()
    val FAILOVERCONFIG_PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Primary"))
    val FAILOVERCONFIG_SECONDARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Secondary"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(FAILOVERCONFIG_PRIMARY_DESCRIPTOR)
        field(FAILOVERCONFIG_SECONDARY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole inner
                // object and leaves the stream positioned for the next findNextFieldIndex call.
                FAILOVERCONFIG_PRIMARY_DESCRIPTOR.index -> builder.primary = deserializePrimaryDocument(deserializer)
                FAILOVERCONFIG_SECONDARY_DESCRIPTOR.index -> builder.secondary = deserializeSecondaryDocument(deserializer)
                // This is the end of the outer object; members that were not present stay unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
