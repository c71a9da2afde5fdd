package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeEventSourceOperationDeserializer : HttpDeserialize<DescribeEventSourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeEventSourceResponse {
        if (!response.status.isSuccess()) throwDescribeEventSourceError(context, response)
        val builder = DescribeEventSourceResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeEventSourceOperationBody(builder, it) }
        return builder.build()
    }
}
