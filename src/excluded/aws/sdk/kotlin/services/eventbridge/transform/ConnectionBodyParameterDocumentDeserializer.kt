/*
 * Reads a JSON object into ConnectionBodyParameter. It matches "IsValueSecret" as a boolean, and
 * "Key" and "Value" as strings, by the indexes their descriptors receive in OBJ_DESCRIPTOR. It
 * loops until no field remains and skips unknown keys. Any member absent from the input is left
 * unassigned on the builder.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ConnectionBodyParameter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConnectionBodyParameterDocument(deserializer: Deserializer): ConnectionBodyParameter {
    val builder = ConnectionBodyParameter.Builder()
    // These JSON names match the ones serializeConnectionBodyParameterDocument writes, so a key
    // and value written there read back under the same members here.
    val ISVALUESECRET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsValueSecret"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISVALUESECRET_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ISVALUESECRET_DESCRIPTOR.index -> builder.isValueSecret = deserializeBoolean()

                KEY_DESCRIPTOR.index -> builder.key = deserializeString()

                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
