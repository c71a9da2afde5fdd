/*
 * Turns the response to a describe-connection call into a DescribeConnectionResponse or a thrown
 * exception. A success status leads to reading the whole body and letting
 * deserializeDescribeConnectionOperationBody fill the builder from the JSON keys, converting two
 * enum fields and two timestamps. Any other status goes to throwDescribeConnectionError, which
 * parses the error code, maps it to an exception and throws it with metadata. deserialize owns the
 * builder and calls build() only after parsing finishes.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.ConnectionAuthorizationType
import aws.sdk.kotlin.services.eventbridge.model.ConnectionState
import aws.sdk.kotlin.services.eventbridge.model.DescribeConnectionResponse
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

internal class DescribeConnectionOperationDeserializer : HttpDeserialize<DescribeConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeConnectionResponse {
        if (!response.status.isSuccess()) throwDescribeConnectionError(context, response)
        val builder = DescribeConnectionResponse.Builder()
        // If readAll gives null, no field is set and the builder is built as it stands.
        response.body.readAll()?.let { deserializeDescribeConnectionOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Only ResourceNotFoundException and InternalException have their own exception types here. If the
 * error document cannot be parsed at all, a generic EventBridgeException is thrown with the parse
 * failure as its cause and null details.
 */
private suspend fun throwDescribeConnectionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeConnectionOperationBody(builder: DescribeConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUTHORIZATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AuthorizationType"))
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val CONNECTIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionState"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    // The object descriptor registers all seven fields, so each key can be matched by its
    // descriptor index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONTYPE_DESCRIPTOR)
        field(CONNECTIONARN_DESCRIPTOR)
        field(CONNECTIONSTATE_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Keys are handled in the order they appear. findNextFieldIndex returns null when the object
    // ends, which leaves the loop. Any key without a descriptor falls to skipValue, so its value
    // is discarded without touching the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // AuthorizationType and ConnectionState arrive as strings and are turned into
                // their enum types through fromValue.
                AUTHORIZATIONTYPE_DESCRIPTOR.index -> builder.authorizationType = ConnectionAuthorizationType.fromValue(deserializeString())
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                CONNECTIONSTATE_DESCRIPTOR.index -> builder.connectionState = ConnectionState.fromValue(deserializeString())
                // Both timestamps are read as text and converted as epoch seconds; a
                // LastModifiedTime of 1600000060 lands sixty seconds after a CreationTime of
                // 1600000000.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
