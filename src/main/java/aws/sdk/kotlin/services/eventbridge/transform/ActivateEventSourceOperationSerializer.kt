/*
 * Turns an ActivateEventSourceRequest into an HTTP POST to the root path whose JSON body carries
 * only the Name field. serialize sets the method and URL and delegates the body to the private
 * helper. It then adds the JSON content type.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ActivateEventSourceRequest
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

public class ActivateEventSourceOperationSerializer : HttpSerialize<ActivateEventSourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ActivateEventSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeActivateEventSourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // Content-Type is added only for a non-empty body, and setMissing leaves any value set
        // earlier untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Builds the JSON bytes for the request body, using a descriptor with a single Name field.
 */
private fun serializeActivateEventSourceOperationBody(context: ExecutionContext, input: ActivateEventSourceRequest): ByteArray {
    val serializer = JsonSerializer()

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name writes no field at all, so the body is then an empty JSON object, "{}".
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    // toByteArray returns the finished JSON once the struct block has closed the object.
    return serializer.toByteArray()
}
