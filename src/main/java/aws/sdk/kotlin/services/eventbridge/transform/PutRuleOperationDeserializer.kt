package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutRuleResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PutRuleOperationDeserializer() : HttpDeserialize<PutRuleResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutRuleResponse {
        // Any non-success status goes to the error path instead of being parsed as a
        // PutRuleResponse.
        if (!response.status.isSuccess()) {
            return throwPutRuleError(context, response)
        }

        val builder = PutRuleResponse.Builder()
        val payload = response.body.readAll()
        // A null payload leaves the builder untouched, so build() runs with nothing read from the
        // body.
        payload?.let { deserializePutRuleOperationBody(builder, it) }

        return builder.build()
    }
}
