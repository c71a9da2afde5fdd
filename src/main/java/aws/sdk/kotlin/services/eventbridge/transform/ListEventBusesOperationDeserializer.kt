package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListEventBusesOperationDeserializer : HttpDeserialize<ListEventBusesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListEventBusesResponse {
        // Non-success statuses never reach the body parser. throwListEventBusesError always
        // throws, so the builder below only ever sees successful payloads.
        if (!response.status.isSuccess()) {
            throwListEventBusesError(context, response)
        }

        val builder = ListEventBusesResponse.Builder()

        val payload = response.body.readAll()
        // A null body leaves every field unset instead of failing.
        if (payload != null) {
            deserializeListEventBusesOperationBody(builder, payload)
        }

        return builder.build()
    }
}
