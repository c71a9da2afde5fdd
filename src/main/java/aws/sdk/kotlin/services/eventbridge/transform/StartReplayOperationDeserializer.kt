/*
 * Turns the HTTP response for StartReplay into a StartReplayResponse or a thrown exception. On
 * success, deserializeStartReplayOperationBody walks the JSON object and fills the replay ARN,
 * start time, state and state reason on a builder. The time is converted to an Instant and the
 * state to a ReplayState. On failure, throwStartReplayError parses the error document once and
 * picks a typed exception by its code. It attaches metadata and throws.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ReplayState
import aws.sdk.kotlin.services.eventbridge.model.StartReplayResponse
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
import aws.smithy.kotlin.runtime.time.Instant

internal class StartReplayOperationDeserializer : HttpDeserialize<StartReplayResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartReplayResponse {
        if (!response.status.isSuccess()) throwStartReplayError(context, response)
        val builder = StartReplayResponse.Builder()
        // With no body, every response field stays unset on the built response.
        response.body.readAll()?.let { deserializeStartReplayOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwStartReplayError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // An unparseable error body becomes a generic EventBridgeException wrapping the cause,
        // with no parsed details.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Every branch of the when reaches this line, so each thrown exception carries the wrapped
    // response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeStartReplayOperationBody(builder: StartReplayResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPLAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplayArn"))
    val REPLAYSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ReplayStartTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPLAYARN_DESCRIPTOR)
        field(REPLAYSTARTTIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
    }
    // Fields are read in whatever order they arrive until findNextFieldIndex returns null. Keys
    // without a descriptor here have their values skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPLAYARN_DESCRIPTOR.index -> builder.replayArn = deserializeString()
                // The start time is read as text and turned into an Instant through
                // Instant.fromEpochSeconds before it is stored.
                REPLAYSTARTTIME_DESCRIPTOR.index -> builder.replayStartTime = Instant.fromEpochSeconds(deserializeString())
                // The state text is mapped through ReplayState.fromValue, so the builder holds the
                // enum value, not the raw string.
                STATE_DESCRIPTOR.index -> builder.state = ReplayState.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
