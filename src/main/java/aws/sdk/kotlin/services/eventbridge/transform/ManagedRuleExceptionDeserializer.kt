/*
 * Builds a ManagedRuleException from an error HTTP response, with the message taken from the
 * response body bytes by deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ManagedRuleException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ManagedRuleExceptionDeserializer : HttpDeserialize<ManagedRuleException> {
    /**
     * If readAll yields null, the let is skipped and the exception gets a null message; the
     * execution context is not used.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ManagedRuleException =
        ManagedRuleException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
