/*
 * Turns a ListPartnerEventSourcesRequest into a POST to the root path whose body is a JSON object
 * built from the request's optional fields. The serializer class sets the method, path and body,
 * and leaves building the body bytes to the top-level function. It then adds the JSON 1.1 content
 * type.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesRequest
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

public class ListPartnerEventSourcesOperationSerializer : HttpSerialize<ListPartnerEventSourcesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListPartnerEventSourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // Every call uses POST on path "/", so the URL built here carries nothing specific to this
        // operation.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeListPartnerEventSourcesOperationBody(context, input))

        // setMissing keeps any Content-Type already in the headers and adds this value only when
        // none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListPartnerEventSourcesOperationBody(context: ExecutionContext, input: ListPartnerEventSourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the JSON names given here are the keys
    // written to the wire whatever the Kotlin properties are called.
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamePrefix"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMIT_DESCRIPTOR)
        field(NAMEPREFIX_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Null properties are skipped, so a request with all three fields null gives an object
            // with no members. For example, setting only limit = 10 gives a single Limit member.
            input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
            input.namePrefix?.let { field(NAMEPREFIX_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
        .endStruct()
    return serializer.toByteArray()
}
