package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateConnectionOperationDeserializer : HttpDeserialize<CreateConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConnectionResponse {
        if (!response.status.isSuccess()) throwCreateConnectionError(context, response)
        val builder = CreateConnectionResponse.Builder()
        response.body.readAll()?.let { deserializeCreateConnectionOperationBody(builder, it) }
        return builder.build()
    }
}
