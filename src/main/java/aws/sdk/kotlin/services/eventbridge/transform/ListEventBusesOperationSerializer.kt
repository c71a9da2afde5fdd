/*
 * Builds the HTTP request for a ListEventBuses call as a POST to the root path. Its body is a JSON
 * object holding the request's Limit, NamePrefix and NextToken. serialize sets the method and
 * path, then takes the bytes from serializeListEventBusesOperationBody and attaches them as the
 * body with a JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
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

class ListEventBusesOperationSerializer : HttpSerialize<ListEventBusesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListEventBusesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeListEventBusesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing leaves any Content-Type already on the builder untouched, and the header is
        // added only when a body is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeListEventBusesOperationBody(context: ExecutionContext, input: ListEventBusesRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamePrefix"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMIT_DESCRIPTOR)
        field(NAMEPREFIX_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Each property is written only when non-null. A request with only limit = 10 serializes to
    // just the Limit key, and absent fields are not sent as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.namePrefix?.let { field(NAMEPREFIX_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
