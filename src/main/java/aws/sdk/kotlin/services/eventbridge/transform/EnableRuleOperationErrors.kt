/*
 * Converts a failed EnableRule HTTP response into a thrown EventBridgeException or one of its
 * subtypes. The body is read once and attached to a wrapped response, so both the generic error
 * parser and the per-code deserializers see the same bytes.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwEnableRuleError(context: ExecutionContext, response: HttpResponse): Nothing {
    // Buffering the body lets one copy of the bytes serve both error-code parsing and the matching
    // deserializer.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // a bad error response was received
        val exception = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        // Metadata is attached with no error details, since none could be parsed.
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // Known codes get their own exception types, so "InternalException" goes to
    // InternalExceptionDeserializer. Any other code falls back to a plain EventBridgeException
    // that carries the parsed message.
    val exception = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ManagedRuleException" -> ManagedRuleExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}
