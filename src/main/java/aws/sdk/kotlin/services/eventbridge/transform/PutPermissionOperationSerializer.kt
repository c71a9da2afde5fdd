package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPermissionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Every request is a POST whose body holds the JSON-encoded input.
 */
internal class PutPermissionOperationSerializer() : HttpSerialize<PutPermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The path is always the root.
            path = "/"
        }

        val serializedPayload = serializePutPermissionOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)

        // setMissing leaves any Content-Type already set on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            // set content-type header only if there is a body to send
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
