package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPermissionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PutPermissionOperationDeserializer : HttpDeserialize<PutPermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutPermissionResponse {
        if (!response.status.isSuccess()) throwPutPermissionError(context, response)
        return PutPermissionResponse.Builder().build()
    }
}
