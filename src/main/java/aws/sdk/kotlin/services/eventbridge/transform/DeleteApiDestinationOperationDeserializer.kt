/*
 * Checks the reply to an API destination deletion. A success status returns an empty response
 * without reading the body. Any other status reads the body once, parses the error code and throws
 * one of three specific exceptions or a generic EventBridgeException, each tagged with error
 * metadata.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.DeleteApiDestinationResponse
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteApiDestinationOperationDeserializer : HttpDeserialize<DeleteApiDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteApiDestinationResponse {
        // The error function returns Nothing on failure, so the empty response is built only for
        // success statuses.
        if (!response.status.isSuccess()) throwDeleteApiDestinationError(context, response)
        return DeleteApiDestinationResponse.Builder().build()
    }
}

private suspend fun throwDeleteApiDestinationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // The code and message come from headers and payload bytes. A parse failure becomes a
        // generic exception with the cause attached and null details.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata is read from the wrapped response, so it reflects the payload that was already
    // consumed.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
