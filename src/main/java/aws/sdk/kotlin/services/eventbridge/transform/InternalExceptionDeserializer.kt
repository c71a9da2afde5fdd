/*
 * Builds an InternalException from an error response, with its message taken from
 * deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.InternalException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InternalExceptionDeserializer : HttpDeserialize<InternalException> {
    /**
     * When readAll gives null, the exception gets a null message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalException =
        InternalException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
