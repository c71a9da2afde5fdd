/*
 * Builds the HTTP request for a cancel replay call. The request is a POST to path "/" whose body
 * is a JSON object holding only ReplayName, produced by serializeCancelReplayOperationBody. The
 * Content-Type is set through setMissing after the body is attached.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CancelReplayRequest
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

public class CancelReplayOperationSerializer : HttpSerialize<CancelReplayRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelReplayRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body is serialized fully into bytes before being wrapped as ByteArrayContent.
        val payload = serializeCancelReplayOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing is used here rather than a plain set, so this call does not replace a
            // Content-Type already present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeCancelReplayOperationBody(context: ExecutionContext, input: CancelReplayRequest): ByteArray {
    val serializer = JsonSerializer()

    val REPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplayName"))

    // Only one field is registered, so ReplayName is the only property of the request that reaches
    // the body.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPLAYNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null replayName writes no field, leaving the struct empty instead of emitting a null
        // value.
        input.replayName?.let { field(REPLAYNAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
