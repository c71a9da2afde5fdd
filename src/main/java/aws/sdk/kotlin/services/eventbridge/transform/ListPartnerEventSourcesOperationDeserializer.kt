package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListPartnerEventSourcesOperationDeserializer() : HttpDeserialize<ListPartnerEventSourcesResponse> {


    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListPartnerEventSourcesResponse {
        // A non-success status never reaches the builder: the error helper returns Nothing and
        // always throws.
        if (!response.status.isSuccess()) {
            throwListPartnerEventSourcesError(context, response)
        }

        val builder = ListPartnerEventSourcesResponse.Builder()
        
        // If readAll yields null, no fields are parsed and the response is built with every field
        // unset.
        response.body.readAll()?.let { payload ->
            
            deserializeListPartnerEventSourcesOperationBody(builder, payload)
            
        }
        
        return builder.build()
    }
}
