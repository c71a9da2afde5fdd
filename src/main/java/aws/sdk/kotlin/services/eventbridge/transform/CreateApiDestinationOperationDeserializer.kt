/*
 * Turns the HTTP response of the CreateApiDestination call into either a
 * CreateApiDestinationResponse or a thrown exception. deserialize checks the status first: a
 * non-success status goes to throwCreateApiDestinationError, which never returns, so the body is
 * parsed only for successful responses. On success the body is read once and passed to
 * deserializeCreateApiDestinationOperationBody, which fills a shared builder field by field before
 * deserialize builds it. On error the body is also read once and reattached to the response, so
 * the exception deserializers chosen by error code can read it again.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationState
import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationResponse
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

internal class CreateApiDestinationOperationDeserializer : HttpDeserialize<CreateApiDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateApiDestinationResponse {
        // Because throwCreateApiDestinationError returns Nothing, execution gets past this line
        // only for success statuses.
        if (!response.status.isSuccess()) throwCreateApiDestinationError(context, response)
        val builder = CreateApiDestinationResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built with no fields set.
        response.body.readAll()?.let { deserializeCreateApiDestinationOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always ends by throwing, either the parse-failure exception or the exception chosen by error
 * code, each tagged with metadata from the wrapped response.
 */
internal suspend fun throwCreateApiDestinationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the bytes are attached with withPayload, and
    // that wrapped response is what the later deserializers and the metadata see.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, no error code is known, so a generic
        // exception is thrown with the raw response attached and no error details.
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // Each listed code maps to its own exception deserializer; any other code falls back to a
    // generic EventBridgeException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Unlike the parse-failure path, the parsed error details are attached here along with the
    // response.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the JSON object of a success body into builder; the descriptors are rebuilt on each call
 * and only supply the member names and kinds to match against.
 */
internal fun deserializeCreateApiDestinationOperationBody(builder: CreateApiDestinationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APIDESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationArn"))
    val APIDESTINATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationState"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIDESTINATIONARN_DESCRIPTOR)
        field(APIDESTINATIONSTATE_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A known key's index selects its builder field, null means the object has ended, and
            // an unknown key has its value skipped so parsing can continue.
            when (findNextFieldIndex()) {
                APIDESTINATIONARN_DESCRIPTOR.index -> builder.apiDestinationArn = deserializeString()
                // The raw string becomes an ApiDestinationState through fromValue.
                APIDESTINATIONSTATE_DESCRIPTOR.index -> builder.apiDestinationState = ApiDestinationState.fromValue(deserializeString())
                // Both timestamps are read as strings and handed to Instant.fromEpochSeconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
