/*
 * Turns the HTTP response of the DescribeApiDestination call into either a
 * DescribeApiDestinationResponse or a thrown exception. The deserializer class checks the status
 * first. A failure status goes to throwDescribeApiDestinationError, which reads the body, parses
 * the error code and throws a matching exception. A success status reads the body and passes it to
 * deserializeDescribeApiDestinationOperationBody, which fills a response builder. That function
 * walks the JSON object key by key and matches each key against a local table of field
 * descriptors.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationHttpMethod
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationState
import aws.sdk.kotlin.services.eventbridge.model.DescribeApiDestinationResponse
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

internal class DescribeApiDestinationOperationDeserializer : HttpDeserialize<DescribeApiDestinationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeApiDestinationResponse {
        // throwDescribeApiDestinationError returns Nothing, so the builder code below runs only
        // for success statuses.
        if (!response.status.isSuccess()) throwDescribeApiDestinationError(context, response)
        val builder = DescribeApiDestinationResponse.Builder()
        // A null body skips parsing, so build() runs on an empty builder and every field of the
        // response stays unset.
        response.body.readAll()?.let { deserializeDescribeApiDestinationOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeApiDestinationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and the wrapped response carries these bytes so that the
    // exception deserializers below and setAseErrorMetadata can still reach them.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error payload cannot be parsed at all, a generic EventBridgeException is thrown with
    // the parse failure as its cause. Its metadata comes from the response alone, because no error
    // details exist.
    val errorDetails: AwsErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Error codes are matched exactly, and any other code, including a null one, yields a plain
    // EventBridgeException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }

    // Metadata from both the wrapped response and the parsed details is attached to whichever
    // exception was picked, before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeApiDestinationOperationBody(builder: DescribeApiDestinationResponse.Builder, payload: ByteArray) {
    // The descriptors are rebuilt on every call, and the when below compares against each
    // descriptor's index, so a key is read only if its descriptor is registered in OBJ_DESCRIPTOR.
    val deserializer = JsonDeserializer(payload)
    val APIDESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationArn"))
    val APIDESTINATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationState"))
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val HTTPMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HttpMethod"))
    val INVOCATIONENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InvocationEndpoint"))
    val INVOCATIONRATELIMITPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("InvocationRateLimitPerSecond"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIDESTINATIONARN_DESCRIPTOR)
        field(APIDESTINATIONSTATE_DESCRIPTOR)
        field(CONNECTIONARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(HTTPMETHOD_DESCRIPTOR)
        field(INVOCATIONENDPOINT_DESCRIPTOR)
        field(INVOCATIONRATELIMITPERSECOND_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys with
        // no matching descriptor fall to else and their values are skipped, so unknown fields do
        // not fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APIDESTINATIONARN_DESCRIPTOR.index -> builder.apiDestinationArn = deserializeString()
                // The state string is mapped to the ApiDestinationState enum by fromValue, and
                // HttpMethod below is handled the same way with ApiDestinationHttpMethod.
                APIDESTINATIONSTATE_DESCRIPTOR.index -> builder.apiDestinationState = ApiDestinationState.fromValue(deserializeString())
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                // The timestamp is read as a string token and passed to Instant.fromEpochSeconds,
                // and LastModifiedTime below is read the same way.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                HTTPMETHOD_DESCRIPTOR.index -> builder.httpMethod = ApiDestinationHttpMethod.fromValue(deserializeString())
                INVOCATIONENDPOINT_DESCRIPTOR.index -> builder.invocationEndpoint = deserializeString()
                // The rate limit is the only numeric field, read with deserializeInt to match its
                // Integer descriptor.
                INVOCATIONRATELIMITPERSECOND_DESCRIPTOR.index -> builder.invocationRateLimitPerSecond = deserializeInt()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
