package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListEventBusesOperationSerializer : HttpSerialize<ListEventBusesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListEventBusesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // This protocol always sends a POST to the root path.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeListEventBusesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing leaves any Content-Type that is already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
