/*
 * Reads a JSON object into ConnectionBasicAuthResponseParameters. It keeps only the "Username"
 * string and skips every other key until findNextFieldIndex reports the end of the object.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ConnectionBasicAuthResponseParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConnectionBasicAuthResponseParametersDocument(deserializer: Deserializer): ConnectionBasicAuthResponseParameters {
    val builder = ConnectionBasicAuthResponseParameters.Builder()
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // With input {"Username":"u","Password":"p"} only "u" is kept, because "Password"
                // has no descriptor and goes to skipValue.
                USERNAME_DESCRIPTOR.index -> builder.username = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
