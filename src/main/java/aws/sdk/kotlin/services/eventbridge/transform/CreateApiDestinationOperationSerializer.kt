/*
 * Builds the HTTP request for CreateApiDestination: a POST to the root path whose body is a JSON
 * object made from the request's properties. serialize creates the request builder and passes body
 * encoding to serializeCreateApiDestinationOperationBody. It then wraps the returned bytes as the
 * request content and sets the JSON 1.1 content type only when no Content-Type is already present.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationRequest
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

internal class CreateApiDestinationOperationSerializer : HttpSerialize<CreateApiDestinationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateApiDestinationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body bytes come from the helper below, which writes only the non-null properties of
        // input.
        val payload = serializeCreateApiDestinationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already on the builder untouched; the HttpBody.Empty
        // check decides whether a content type is declared at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Each non-null request property becomes one JSON member and null properties are left out
 * entirely, so a request with every property null yields an object with no members.
 */
private fun serializeCreateApiDestinationOperationBody(context: ExecutionContext, input: CreateApiDestinationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val HTTPMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HttpMethod"))
    val INVOCATIONENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InvocationEndpoint"))
    val INVOCATIONRATELIMITPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("InvocationRateLimitPerSecond"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(HTTPMETHOD_DESCRIPTOR)
        field(INVOCATIONENDPOINT_DESCRIPTOR)
        field(INVOCATIONRATELIMITPERSECOND_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.connectionArn?.let { field(CONNECTIONARN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // httpMethod is written as its value string rather than as the object itself.
        input.httpMethod?.let { field(HTTPMETHOD_DESCRIPTOR, it.value) }
        input.invocationEndpoint?.let { field(INVOCATIONENDPOINT_DESCRIPTOR, it) }
        // The rate limit uses the Integer kind declared above, so it is written as a JSON number.
        input.invocationRateLimitPerSecond?.let { field(INVOCATIONRATELIMITPERSECOND_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    // The serializer's accumulated output becomes the request body bytes.
    return serializer.toByteArray()
}
