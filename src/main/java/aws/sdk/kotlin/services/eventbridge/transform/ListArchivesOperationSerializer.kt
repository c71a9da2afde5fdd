/*
 * Builds the HTTP request for listing archives: serialize sets a POST to the root path and takes
 * its body from serializeListArchivesOperationBody, which writes the request's set fields as one
 * JSON object. The body function keeps no state between calls, so every call creates its own
 * serializer and field descriptors. No headers beyond Content-Type are added here.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListArchivesRequest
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

class ListArchivesOperationSerializer : HttpSerialize<ListArchivesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListArchivesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeListArchivesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place and adds the JSON
            // 1.1 type only when none exists.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListArchivesOperationBody(context: ExecutionContext, input: ListArchivesRequest): ByteArray {
        val serializer = JsonSerializer()

        // Each descriptor pairs a JSON key with its value kind, so the serializer knows how to
        // write that member.
        val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
        val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
        val NAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamePrefix"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
        val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
        // The object descriptor groups the five fields that serializeStruct may write inside one
        // JSON object.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(EVENTSOURCEARN_DESCRIPTOR)
            field(LIMIT_DESCRIPTOR)
            field(NAMEPREFIX_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
            field(STATE_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null members are skipped, so an empty request yields an empty object; for example,
            // only limit set to 10 gives {"Limit":10}.
            input.eventSourceArn?.let { field(EVENTSOURCEARN_DESCRIPTOR, it) }
            input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
            input.namePrefix?.let { field(NAMEPREFIX_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
            // State is written as its value string, not as the enum object.
            input.state?.let { field(STATE_DESCRIPTOR, it.value) }
        }

        return serializer.toByteArray()
 }
