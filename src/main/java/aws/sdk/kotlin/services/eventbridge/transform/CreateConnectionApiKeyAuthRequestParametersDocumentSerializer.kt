/*
 * Writes API key auth parameters into the Serializer it is given, as a nested JSON object with
 * ApiKeyName and ApiKeyValue string members. The auth parameters serializer passes this function
 * by reference for its ApiKeyAuthParameters member.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionApiKeyAuthRequestParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateConnectionApiKeyAuthRequestParametersDocument(serializer: Serializer, input: CreateConnectionApiKeyAuthRequestParameters) {
    val APIKEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiKeyName"))
    val APIKEYVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiKeyValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIKEYNAME_DESCRIPTOR)
        field(APIKEYVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name or value is omitted entirely rather than written as JSON null, so setting
        // only the name gives {"ApiKeyName":...}.
        input.apiKeyName?.let { field(APIKEYNAME_DESCRIPTOR, it) }
        input.apiKeyValue?.let { field(APIKEYVALUE_DESCRIPTOR, it) }
    }
}
