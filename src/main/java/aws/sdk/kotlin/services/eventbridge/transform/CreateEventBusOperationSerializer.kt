/*
 * Builds the HTTP request for a CreateEventBus call as a POST to "/" with a JSON body. `serialize`
 * sets the method and path, then obtains the body bytes from
 * `serializeCreateEventBusOperationBody`, which writes only the `Name` field. Finally it adds a
 * JSON Content-Type header unless one is already present.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateEventBusOperationSerializer : HttpSerialize<CreateEventBusRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: CreateEventBusRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body is always set from the serialized bytes, even when `name` is null.
        val payload = serializeCreateEventBusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // default Content-Type header value
        if (builder.body !is HttpBody.Empty) {
            // `setMissing` leaves any Content-Type already on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeCreateEventBusOperationBody(context: ExecutionContext, input: CreateEventBusRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null `name` omits the `Name` key entirely rather than writing a JSON null, so the
        // struct is written with no fields.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
