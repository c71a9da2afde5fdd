/*
 * Builds the HTTP request for the PutPermission call. serialize makes a POST to the root path and
 * fills the body with the JSON bytes returned by serializePutPermissionOperationBody. It then adds
 * a JSON 1.1 Content-Type header unless one is already set. The body function describes six
 * request fields with descriptors and writes only the non-null ones. It hands the nested Condition
 * structure to serializeConditionDocument.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPermissionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutPermissionOperationSerializer : HttpSerialize<PutPermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The request fields travel in the JSON body, not in the URL, so the path stays at the
        // root.
        builder.url {
            path = "/"
        }

        // The bytes are wrapped as they are; the body is never streamed.
        val serializedPayload = serializePutPermissionOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)

        if (builder.body !is HttpBody.Empty) {
            // set content-type header only if there is a body to send
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializePutPermissionOperationBody(context: ExecutionContext, input: PutPermissionRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a request property with its JSON key and kind. They are rebuilt on
    // every call and used only inside this function.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Action"))
    // Condition is marked as a Struct because it is written as a nested JSON object, not as a
    // string.
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Condition"))
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Principal"))
    val STATEMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementId"))
    // The object descriptor registers all six fields for the serializeStruct call below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONDITION_DESCRIPTOR)
        field(EVENTBUSNAME_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(STATEMENTID_DESCRIPTOR)
    }

    // A null property is left out entirely rather than written as JSON null. For example, a
    // request with only action and principal set produces an object with just the "Action" and
    // "Principal" keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.action?.let {field(ACTION_DESCRIPTOR, it)}
        // The member reference lets serializeConditionDocument write the inner fields of the
        // condition.
        input.condition?.let { field(CONDITION_DESCRIPTOR, it, ::serializeConditionDocument)}
        input.eventBusName?.let {field(EVENTBUSNAME_DESCRIPTOR, it)}
        input.policy?.let {field(POLICY_DESCRIPTOR, it)}
        input.principal?.let {field(PRINCIPAL_DESCRIPTOR, it)}
        input.statementId?.let {field(STATEMENTID_DESCRIPTOR, it)}
    }

    // Returns everything the serializer has written for the struct.
    return serializer.toByteArray()
}
