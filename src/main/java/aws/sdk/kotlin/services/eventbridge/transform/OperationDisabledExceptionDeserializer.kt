/*
 * Builds an OperationDisabledException from an error HTTP response, with the message taken from
 * the body bytes by deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.OperationDisabledException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class OperationDisabledExceptionDeserializer : HttpDeserialize<OperationDisabledException> {
    /**
     * A null body skips deserializeErrorMessage, so the exception is created with a null message;
     * the context argument plays no part.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): OperationDisabledException =
        OperationDisabledException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
