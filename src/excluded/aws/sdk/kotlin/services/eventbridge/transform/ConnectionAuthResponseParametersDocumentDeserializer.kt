/*
 * Reads one JSON object into a ConnectionAuthResponseParameters. Four descriptors name the
 * struct-valued keys and are registered in OBJ_DESCRIPTOR, which gives each the index that
 * findNextFieldIndex reports. Each matched key passes the same deserializer to the nested document
 * deserializer for that type, which reads the whole nested object before control returns to the
 * loop. Unknown keys are skipped, and keys absent from the input leave that builder property
 * unassigned.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ConnectionAuthResponseParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConnectionAuthResponseParametersDocument(deserializer: Deserializer): ConnectionAuthResponseParameters {
    val builder = ConnectionAuthResponseParameters.Builder()
    val APIKEYAUTHPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ApiKeyAuthParameters"))
    val BASICAUTHPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BasicAuthParameters"))
    val INVOCATIONHTTPPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InvocationHttpParameters"))
    val OAUTHPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OAuthParameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIKEYAUTHPARAMETERS_DESCRIPTOR)
        field(BASICAUTHPARAMETERS_DESCRIPTOR)
        field(INVOCATIONHTTPPARAMETERS_DESCRIPTOR)
        field(OAUTHPARAMETERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A key that appears twice is read twice, and the later nested object overwrites the
            // earlier one on the builder.
            when (findNextFieldIndex()) {
                APIKEYAUTHPARAMETERS_DESCRIPTOR.index -> builder.apiKeyAuthParameters = deserializeConnectionApiKeyAuthResponseParametersDocument(deserializer)

                BASICAUTHPARAMETERS_DESCRIPTOR.index -> builder.basicAuthParameters = deserializeConnectionBasicAuthResponseParametersDocument(deserializer)

                INVOCATIONHTTPPARAMETERS_DESCRIPTOR.index -> builder.invocationHttpParameters = deserializeConnectionHttpParametersDocument(deserializer)

                OAUTHPARAMETERS_DESCRIPTOR.index -> builder.oAuthParameters = deserializeConnectionOAuthResponseParametersDocument(deserializer)

                // Null means the object has no more fields. Any other unmatched index goes to
                // skipValue, so an unknown key such as "Extra" is consumed whole and the loop
                // stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
