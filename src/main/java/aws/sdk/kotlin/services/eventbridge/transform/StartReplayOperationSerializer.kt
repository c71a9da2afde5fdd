/*
 * Builds the StartReplay HTTP request, a POST to the root path with a JSON body. serialize sets
 * the method and path and takes the bytes from serializeStartReplayOperationBody. It sets the JSON
 * 1.1 content type when none is present. The body function writes six optional fields, among them
 * two timestamps and a nested Destination object written by serializeReplayDestinationDocument.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.StartReplayRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartReplayOperationSerializer : HttpSerialize<StartReplayRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartReplayRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeStartReplayOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeStartReplayOperationBody(context: ExecutionContext, input: StartReplayRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // Destination is a nested struct, so its descriptor has Struct kind and its contents are
    // written by a separate document function.
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    val EVENTENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventEndTime"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val EVENTSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventStartTime"))
    val REPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplayName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(EVENTENDTIME_DESCRIPTOR)
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(EVENTSTARTTIME_DESCRIPTOR)
        field(REPLAYNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each optional field is left out when null, so the body holds only what the caller set: a
        // request with just replayName gives an object with only ReplayName.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // serializeReplayDestinationDocument writes the nested object's own fields; this call only
        // places that object under the Destination key.
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it, ::serializeReplayDestinationDocument) }
        // The event times go through descriptors of Timestamp kind, so the serializer writes them
        // as timestamps, not as plain strings.
        input.eventEndTime?.let { field(EVENTENDTIME_DESCRIPTOR, it) }
        input.eventSourceArn?.let { field(EVENTSOURCEARN_DESCRIPTOR, it) }
        input.eventStartTime?.let { field(EVENTSTARTTIME_DESCRIPTOR, it) }
        input.replayName?.let { field(REPLAYNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
