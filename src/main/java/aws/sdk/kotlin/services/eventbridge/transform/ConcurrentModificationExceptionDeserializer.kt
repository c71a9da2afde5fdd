/*
 * Builds a ConcurrentModificationException from an error response. It reads the whole body and
 * passes the bytes to deserializeErrorMessage. When the body is absent, the ?.let leaves the
 * message null instead of failing.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ConcurrentModificationExceptionDeserializer : HttpDeserialize<ConcurrentModificationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConcurrentModificationException =
        ConcurrentModificationException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
