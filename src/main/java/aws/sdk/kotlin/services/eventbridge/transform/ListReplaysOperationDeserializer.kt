package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListReplaysResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ListReplaysOperationDeserializer : HttpDeserialize<ListReplaysResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListReplaysResponse {
        // A non-success status never reaches the builder. throwListReplaysError returns Nothing,
        // so it always throws.
        if (!response.status.isSuccess()) {
            throwListReplaysError(context, response)
        }

        val builder = ListReplaysResponse.Builder()
        // With no body, no fields are set and the response is built empty.
        response.body.readAll()?.let { deserializeListReplaysOperationBody(builder, it) }
        return builder.build()
    }
}
