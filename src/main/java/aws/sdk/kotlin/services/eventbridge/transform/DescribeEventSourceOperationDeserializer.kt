/*
 * Turns the HTTP response of a describe-event-source call into a DescribeEventSourceResponse, or
 * throws an EventBridgeException subtype. The deserializer class checks the status first. A
 * non-success status goes to throwDescribeEventSourceError, which never returns. A success body
 * goes to deserializeDescribeEventSourceOperationBody, which fills a builder that is then built.
 * The field descriptors are file-level values shared by every call. The object descriptor collects
 * them so the body reader can tell which one a JSON key names.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceResponse
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.EventSourceState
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

internal class DescribeEventSourceOperationDeserializer : HttpDeserialize<DescribeEventSourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeEventSourceResponse {
        // Because the error function returns Nothing, the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) throwDescribeEventSourceError(context, response)
        val builder = DescribeEventSourceResponse.Builder()
        // readAll gives null when there is no body. In that case nothing is parsed and build()
        // runs on an untouched builder, so every field keeps its builder default.
        response.body.readAll()?.let { deserializeDescribeEventSourceOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeEventSourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once here. withPayload gives a response that carries those bytes, so
    // the exception deserializers below can read the body again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the thrown exception keeps the parse
        // failure as its cause and gets metadata with no error details.
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Only the three listed codes map to modeled exception types. Any other code yields a plain
    // EventBridgeException holding the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" ->
            InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "OperationDisabledException" ->
            OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so modeled and fallback errors alike
    // carry the response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))

private val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))

private val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))

private val EXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExpirationTime"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

private val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))

private val DescribeEventSourceResponse_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(CREATEDBY_DESCRIPTOR)
    field(CREATIONTIME_DESCRIPTOR)
    field(EXPIRATIONTIME_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
    field(STATE_DESCRIPTOR)
}

internal fun deserializeDescribeEventSourceOperationBody(builder: DescribeEventSourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(DescribeEventSourceResponse_OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the descriptor that names the next key, or
            // null when the object ends. For any other key it gives an index no branch matches,
            // and skipValue consumes that value. A repeated key overwrites the builder field, so
            // the last occurrence wins.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // Both timestamps are read as text and converted with Instant.fromEpochSeconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                EXPIRATIONTIME_DESCRIPTOR.index -> builder.expirationTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The state text is mapped to an EventSourceState through fromValue.
                STATE_DESCRIPTOR.index -> builder.state = EventSourceState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
