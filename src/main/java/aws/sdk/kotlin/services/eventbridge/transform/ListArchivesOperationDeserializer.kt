package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListArchivesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListArchivesOperationDeserializer : HttpDeserialize<ListArchivesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListArchivesResponse {
        if (!response.status.isSuccess()) throwListArchivesError(context, response)
        val builder = ListArchivesResponse.Builder()
        response.body.readAll()?.let { deserializeListArchivesOperationBody(builder, it) }
        return builder.build()
    }
}
