package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteEventBusOperationDeserializer : HttpDeserialize<DeleteEventBusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteEventBusResponse {
        // Any non-success status throws here. On success, the response has no fields to fill, so
        // the body is never read.
        if (!response.status.isSuccess()) throwDeleteEventBusError(context, response)
        val builder = DeleteEventBusResponse.Builder()
        return builder.build()
    }
}
