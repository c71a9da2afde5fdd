/*
 * Writes connection auth parameters as a JSON object whose two optional members are themselves
 * structs. Each nested value is written by handing it to field together with its own serializer
 * function.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionAuthRequestParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateConnectionAuthRequestParametersDocument(serializer: Serializer, input: CreateConnectionAuthRequestParameters) {
    // The Struct kind marks these members as nested objects rather than scalar values.
    val APIKEYAUTHPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ApiKeyAuthParameters"))
    val BASICAUTHPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BasicAuthParameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIKEYAUTHPARAMETERS_DESCRIPTOR)
        field(BASICAUTHPARAMETERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The imported field overload takes a serializer function reference, so each nested object
        // is written inside this one, giving for example
        // {"ApiKeyAuthParameters":{"ApiKeyName":...}}; a null member is skipped entirely.
        input.apiKeyAuthParameters?.let { field(APIKEYAUTHPARAMETERS_DESCRIPTOR, it, ::serializeCreateConnectionApiKeyAuthRequestParametersDocument) }
        input.basicAuthParameters?.let { field(BASICAUTHPARAMETERS_DESCRIPTOR, it, ::serializeCreateConnectionBasicAuthRequestParametersDocument) }
    }
}
