/*
 * Builds an InvalidStateException from an error response, with its message taken from
 * deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.InvalidStateException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidStateExceptionDeserializer : HttpDeserialize<InvalidStateException> {
    /**
     * When readAll gives null, the exception gets a null message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidStateException =
        InvalidStateException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
