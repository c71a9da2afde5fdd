/*
 * Reads the reply to an archive creation. On a success status the body is read once and, if
 * present, parsed member by member into a CreateArchiveResponse builder, and any member that is
 * missing stays null. On any other status the error path parses the code and message, picks one of
 * five specific exception readers or a generic EventBridgeException, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.ArchiveState
import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveResponse
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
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

internal class CreateArchiveOperationDeserializer : HttpDeserialize<CreateArchiveResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateArchiveResponse {
        // The error function returns Nothing, so the builder below is created only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateArchiveError(context, response)
        val builder = CreateArchiveResponse.Builder()
        // A null body skips parsing and gives a response with every field null.
        response.body.readAll()?.let { deserializeCreateArchiveOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwCreateArchiveError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // The error code and message come from headers and payload together. If this call throws,
        // the generic exception below is raised instead.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata goes on whichever exception was chosen, so callers see the same details for
    // specific and fallback types.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeCreateArchiveOperationBody(builder: CreateArchiveResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARCHIVEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ArchiveArn"))
    // CreationTime is declared as a timestamp but is read as a string and parsed as epoch seconds,
    // so "1600000000" becomes the Instant 1600000000 seconds after the Unix epoch.
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHIVEARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
    }
    // Members may arrive in any order, and each one is routed by the index of the descriptor whose
    // JSON name it matches.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARCHIVEARN_DESCRIPTOR.index -> builder.archiveArn = deserializeString()
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                STATE_DESCRIPTOR.index -> builder.state = ArchiveState.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                // Null marks the end of the object and leaves the loop. Any other unmatched index
                // falls through to skipValue, so unrecognised members are discarded and parsing
                // continues.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
