package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DeletePartnerEventSourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeletePartnerEventSourceOperationDeserializer : HttpDeserialize<DeletePartnerEventSourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeletePartnerEventSourceResponse {
        // Any non-success status throws here. On success, the response has no fields, so nothing
        // is read from the body.
        if (!response.status.isSuccess()) throwDeletePartnerEventSourceError(context, response)
        val builder = DeletePartnerEventSourceResponse.Builder()
        return builder.build()
    }
}
