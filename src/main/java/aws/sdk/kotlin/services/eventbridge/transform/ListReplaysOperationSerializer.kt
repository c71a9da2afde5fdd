/*
 * Builds the HTTP request for a list-replays call. The serializer class sets a POST to the root
 * path. It uses serializeListReplaysOperationBody for the body and adds the JSON 1.1 content type.
 * The private body function writes one JSON object holding only the request members that are set.
 * The state enum is written as its value string rather than as an object.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListReplaysRequest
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

internal class ListReplaysOperationSerializer : HttpSerialize<ListReplaysRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListReplaysRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The JSON bytes are built first and then wrapped as ByteArrayContent.
        val payload = serializeListReplaysOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing sets Content-Type only if no value is present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeListReplaysOperationBody(context: ExecutionContext, input: ListReplaysRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamePrefix"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    // The object descriptor gathers the five keys the body object may contain.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(LIMIT_DESCRIPTOR)
        field(NAMEPREFIX_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    // Each member is written only when it is non-null. With namePrefix = "a" and limit = 5 set,
    // the object holds just the NamePrefix and Limit keys. An input with every member null yields
    // an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.eventSourceArn?.let { field(EVENTSOURCEARN_DESCRIPTOR, it) }
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.namePrefix?.let { field(NAMEPREFIX_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // The enum is written through its value property, so the body carries the state's string
        // form.
        input.state?.let { field(STATE_DESCRIPTOR, it.value) }
    }
    // The accumulated JSON is returned as the request body bytes.
    return serializer.toByteArray()
}
