/*
 * Builds the HTTP request for deleting an event bus: a POST to the root path whose body is a JSON
 * object holding the request's name. serialize creates the builder, gets the body bytes from
 * serializeDeleteEventBusOperationBody, and sets the JSON 1.1 content type. The two file-level
 * descriptors are shared by every call and map the name property to the JSON key "Name".
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class DeleteEventBusOperationSerializer : HttpSerialize<DeleteEventBusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteEventBusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at "/" for this operation.
            path = "/"
        }
        val payload = serializeDeleteEventBusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

/**
 * Declares the single string field written under the JSON key "Name". The object descriptor below
 * groups it for beginStruct.
 */
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(NAME_DESCRIPTOR) }

internal fun serializeDeleteEventBusOperationBody(context: ExecutionContext, input: DeleteEventBusRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null name is skipped, so a request without one serializes as an empty JSON object.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
