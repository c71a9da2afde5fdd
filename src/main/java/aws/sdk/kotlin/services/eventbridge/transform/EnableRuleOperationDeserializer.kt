/*
 * Turns the HTTP response of the EnableRule operation into its response object. Any non-success
 * status is handed to throwEnableRuleError, which never returns.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EnableRuleResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class EnableRuleOperationDeserializer : HttpDeserialize<EnableRuleResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse,
    ): EnableRuleResponse {
        if (!response.status.isSuccess()) throwEnableRuleError(context, response)

        // A successful reply has no fields to read here, so an empty response is built without
        // touching the body.
        return EnableRuleResponse.Builder().build()
    }
}
