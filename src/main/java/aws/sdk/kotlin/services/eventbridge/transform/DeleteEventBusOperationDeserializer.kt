/*
 * Turns the HTTP response for deleting an event bus into a DeleteEventBusResponse, which takes
 * nothing from the body. A non-success status sends control to throwDeleteEventBusError, which
 * never returns. That function reads the body once, parses an error code and message from the
 * headers and payload, and picks an exception type by code. It then attaches error metadata from
 * the wrapped response and throws.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusResponse
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteEventBusOperationDeserializer : HttpDeserialize<DeleteEventBusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteEventBusResponse {
        // throwDeleteEventBusError returns Nothing, so the builder below is reached only on a
        // success status.
        if (!response.status.isSuccess()) throwDeleteEventBusError(context, response)
        val builder = DeleteEventBusResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwDeleteEventBusError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, an EventBridgeException wrapping the parse failure is
    // thrown with null details, and no code-based selection happens.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    // Codes are matched as exact strings, and any other code falls back to a plain
    // EventBridgeException. The dedicated deserializers get wrappedResponse, which carries the
    // bytes already read.
    val ex = when(errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata is attached after selection, so the exception from every branch carries the parsed
    // details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
