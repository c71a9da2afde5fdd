/*
 * Builds a ResourceAlreadyExistsException whose message comes from the body through
 * deserializeErrorMessage. A null body gives a null message. Error handlers pass the wrapped
 * response holding the already read bytes.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ResourceAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceAlreadyExistsExceptionDeserializer : HttpDeserialize<ResourceAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceAlreadyExistsException =
        ResourceAlreadyExistsException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
