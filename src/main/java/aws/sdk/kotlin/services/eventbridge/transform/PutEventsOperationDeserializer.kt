package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutEventsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PutEventsOperationDeserializer : HttpDeserialize<PutEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutEventsResponse {
        if (!response.status.isSuccess()) throwPutEventsError(context, response)
        val builder = PutEventsResponse.Builder()
        response.body.readAll()?.let { deserializePutEventsOperationBody(builder, it) }
        return builder.build()
    }
}
