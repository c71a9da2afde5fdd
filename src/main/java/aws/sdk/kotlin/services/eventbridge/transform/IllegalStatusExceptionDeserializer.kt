/*
 * Builds an IllegalStatusException from an error response, with its message taken from
 * deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.IllegalStatusException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class IllegalStatusExceptionDeserializer : HttpDeserialize<IllegalStatusException> {
    /**
     * When readAll gives null, the exception gets a null message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): IllegalStatusException =
        IllegalStatusException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
