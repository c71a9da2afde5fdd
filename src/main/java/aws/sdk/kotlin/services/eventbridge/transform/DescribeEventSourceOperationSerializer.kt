/*
 * Turns a DescribeEventSourceRequest into an HTTP POST to the root path, with a JSON body holding
 * the optional Name. serialize sets the method and path, then has
 * serializeDescribeEventSourceOperationBody produce the body bytes, which are written through
 * file-level field and object descriptors.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceRequest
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

internal class DescribeEventSourceOperationSerializer : HttpSerialize<DescribeEventSourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeEventSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body is wrapped in ByteArrayContent even when name is null, in which case it holds
        // an object with no fields.
        builder.body = ByteArrayContent(serializeDescribeEventSourceOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

/**
 * Name is the only field this struct descriptor declares.
 */
private val DescribeEventSourceRequest_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NAME_DESCRIPTOR)
}

internal fun serializeDescribeEventSourceOperationBody(context: ExecutionContext, input: DescribeEventSourceRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(DescribeEventSourceRequest_OBJ_DESCRIPTOR) {
        // A null name is skipped, so the key is left out rather than written as JSON null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
