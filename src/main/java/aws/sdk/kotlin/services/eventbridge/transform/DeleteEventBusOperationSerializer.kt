package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DeleteEventBusOperationSerializer : HttpSerialize<DeleteEventBusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteEventBusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request goes as POST to the root path. Only the body changes with the input.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDeleteEventBusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only if missing, so a value already on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
