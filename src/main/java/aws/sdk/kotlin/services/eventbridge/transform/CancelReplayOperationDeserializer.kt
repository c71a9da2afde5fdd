/*
 * Turns the HTTP response of a cancel replay call into either a response object or a thrown
 * exception. On success, the whole body is read and its JSON fields ReplayArn, State and
 * StateReason are copied onto a response builder. On failure, throwCancelReplayError reads the
 * body and parses an error code and message. It then maps the code to a modeled exception
 * deserializer, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.CancelReplayResponse
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ReplayState
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CancelReplayOperationDeserializer : HttpDeserialize<CancelReplayResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelReplayResponse {
        // throwCancelReplayError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCancelReplayError(context, response)
        val builder = CancelReplayResponse.Builder()
        // When readAll yields null, the builder stays empty and a response with no fields set is
        // still returned.
        response.body.readAll()?.let { deserializeCancelReplayOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCancelReplayError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here. The payload-backed wrappedResponse is handed to every exception
    // deserializer and to the metadata, so they all see the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, this throws an EventBridgeException that wraps the cause
    // and carries null error details instead of a mapped exception.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // pick the modeled exception for the error code, or a generic one otherwise
    val ex = when (errorDetails.code) {

        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "IllegalStatusException" -> IllegalStatusExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    // This runs for every branch, including the generic fallback, so every thrown exception
    // carries the wrapped response and the parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

private fun deserializeCancelReplayOperationBody(builder: CancelReplayResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPLAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplayArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPLAYARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index ends the object and unknown fields are skipped, so extra keys in the
            // response do not break parsing.
            when (findNextFieldIndex()) {
                REPLAYARN_DESCRIPTOR.index -> builder.replayArn = deserializeString()
                // The State string is converted through ReplayState.fromValue rather than stored
                // raw.
                STATE_DESCRIPTOR.index -> builder.state = ReplayState.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
