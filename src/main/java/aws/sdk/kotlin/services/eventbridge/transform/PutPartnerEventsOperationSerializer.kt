/*
 * Builds the HTTP request for PutPartnerEvents. The serializer sets POST to the path "/". It then
 * takes a JSON body from serializePutPartnerEventsOperationBody and adds the JSON Content-Type.
 * The body function writes the Entries list, serializing each element through
 * serializePutPartnerEventsRequestEntryDocument.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutPartnerEventsOperationSerializer : HttpSerialize<PutPartnerEventsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutPartnerEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body is built before the header check, because that check inspects builder.body.
        val payload = serializePutPartnerEventsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

/**
 * Encodes the request as a JSON object whose only key is Entries. The context is accepted but not
 * used.
 */
private fun serializePutPartnerEventsOperationBody(context: ExecutionContext, input: PutPartnerEventsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Entries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTRIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Entries is written only when the list is non-null, so a null list leaves the key out. An
        // empty list writes an empty array.
        input.entries?.let { list ->
            listField(ENTRIES_DESCRIPTOR) {
                // Each entry becomes a nested object, written by
                // serializePutPartnerEventsRequestEntryDocument through an SdkSerializable
                // wrapper.
                for (el0 in list) serializeSdkSerializable(el0.asSdkSerializable(::serializePutPartnerEventsRequestEntryDocument))
            }
        }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
