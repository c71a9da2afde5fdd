/*
 * Handles the PutPermission response, which carries no data on success. A success status returns
 * an empty PutPermissionResponse without reading the body. Any other status goes to
 * throwPutPermissionError. That function reads the body once, parses the error code, and maps it
 * to one of five typed exceptions or a generic EventBridgeException.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.PutPermissionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PutPermissionOperationDeserializer : HttpDeserialize<PutPermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutPermissionResponse {
        if (!response.status.isSuccess()) throwPutPermissionError(context, response)
        // The success body is never read; the response always comes from an empty builder.
        return PutPermissionResponse.Builder().build()
    }
}

/**
 * Always throws. The payload is read once and attached to a wrapped response, so the exception
 * deserializers read those bytes.
 */
internal suspend fun throwPutPermissionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error cannot be parsed, the failure becomes the cause of a generic
    // EventBridgeException, tagged with null details.
    val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(response.headers, payload)
        } catch (ex: Exception) {
            throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
                it.setAseErrorMetadata(wrappedResponse, null)
            }
        }

    // Five codes get their own types. An unlisted code, such as LimitExceededException, becomes a
    // plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "OperationDisabledException" -> OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse)
        "PolicyLengthExceededException" -> PolicyLengthExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    // Metadata goes on the chosen exception before it is thrown, so typed and generic errors carry
    // the same response details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}
