/*
 * Turns the HTTP response of a CreateEventBus call into either a `CreateEventBusResponse` or a
 * thrown `EventBridgeException`. `deserialize` checks the status first. A failure goes to
 * `throwCreateEventBusError`, which reads the body, extracts an error code and hands the response
 * to a matching exception deserializer. A success passes the body bytes to
 * `deserializeCreateEventBusOperationBody`, which fills the builder's `eventBusArn`.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusResponse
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

internal class CreateEventBusOperationDeserializer : HttpDeserialize<CreateEventBusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateEventBusResponse {
        // `throwCreateEventBusError` returns `Nothing`, so the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) throwCreateEventBusError(context, response)
        val builder = CreateEventBusResponse.Builder()
        // When `readAll` yields null, no field is set and `build` produces a response whose
        // `eventBusArn` stays unset.
        response.body.readAll()?.let { deserializeCreateEventBusOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwCreateEventBusError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    // Pairs the response with the bytes already read, and the exception deserializers below
    // receive this instead of the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still gets metadata attached, with null error details.
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Codes are matched exactly, and any unlisted code becomes a generic `EventBridgeException`
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "OperationDisabledException" -> OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidStateException" -> InvalidStateExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    // Metadata is attached to both specific and generic exceptions before throwing.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeCreateEventBusOperationBody(
    builder: CreateEventBusResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // Each field's `index` within `OBJ_DESCRIPTOR` is what `findNextFieldIndex` returns when that
    // JSON key is met.
    val EVENTBUSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until `findNextFieldIndex` returns null at the object's end, and
        // `skipValue` discards unrecognised keys so extra fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTBUSARN_DESCRIPTOR.index -> builder.eventBusArn = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
