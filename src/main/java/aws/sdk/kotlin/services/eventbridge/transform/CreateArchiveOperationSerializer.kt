/*
 * Turns a CreateArchiveRequest into an HTTP POST to the root path with a JSON body. The operation
 * serializer builds the request shell and hands the body to a private function, which writes each
 * non-null request field through a JsonSerializer. It then sets the JSON 1.1 content type unless
 * one is already present.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveRequest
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

internal class CreateArchiveOperationSerializer : HttpSerialize<CreateArchiveRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateArchiveRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body bytes are produced first, so they are already complete when they are wrapped as
        // the request content.
        val payload = serializeCreateArchiveOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type header that is already present and adds the JSON 1.1
        // type only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeCreateArchiveOperationBody(context: ExecutionContext, input: CreateArchiveRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARCHIVENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ArchiveName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val EVENTPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventPattern"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    // RetentionDays is the only integer member; all the others are strings.
    val RETENTIONDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RetentionDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHIVENAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EVENTPATTERN_DESCRIPTOR)
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(RETENTIONDAYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when it is non-null, so a request with every field unset
        // serializes to {}.
        input.archiveName?.let { field(ARCHIVENAME_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.eventPattern?.let { field(EVENTPATTERN_DESCRIPTOR, it) }
        input.eventSourceArn?.let { field(EVENTSOURCEARN_DESCRIPTOR, it) }
        input.retentionDays?.let { field(RETENTIONDAYS_DESCRIPTOR, it) }
    }
    // Returns the finished JSON bytes, which serialize wraps in ByteArrayContent as the request
    // body.
    return serializer.toByteArray()
}
