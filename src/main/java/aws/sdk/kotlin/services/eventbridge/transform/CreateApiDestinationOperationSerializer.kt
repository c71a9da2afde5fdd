package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateApiDestinationOperationSerializer : HttpSerialize<CreateApiDestinationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateApiDestinationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every call posts to the root path.
            path = "/"
        }
        val payload = serializeCreateApiDestinationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The JSON 1.1 content type is only set when the body is non-empty, and setMissing keeps
        // any Content-Type already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
