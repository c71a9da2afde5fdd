/*
 * Turns a PutEventsRequest into an HTTP POST to the root path whose body is a JSON object with
 * optional EndpointId and Entries fields. The class builds the request and hands the body to
 * serializePutEventsOperationBody, then labels it with the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutEventsRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutEventsOperationSerializer : HttpSerialize<PutEventsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializePutEventsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializePutEventsOperationBody(context: ExecutionContext, input: PutEventsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call and map each field to the exact JSON key written.
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val ENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Entries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTID_DESCRIPTOR)
        field(ENTRIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped rather than written as JSON null, so a request with both unset
        // serializes to an empty object.
        input.endpointId?.let { field(ENDPOINTID_DESCRIPTOR, it) }
        input.entries?.let { list ->
            listField(ENTRIES_DESCRIPTOR) {
                // Entries keep their list order, each encoded by
                // serializePutEventsRequestEntryDocument.
                list.forEach { el0 ->
                    serializeSdkSerializable(el0.asSdkSerializable(::serializePutEventsRequestEntryDocument))
                }
            }
        }
    }
    // Returns the finished JSON object as bytes.
    return serializer.toByteArray()
}
