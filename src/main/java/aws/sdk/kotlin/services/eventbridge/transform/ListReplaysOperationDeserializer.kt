/*
 * Turns an HTTP response for ListReplays into either a ListReplaysResponse or a thrown exception.
 * On a success status the body is read in full and fed, field by field, into a response builder.
 * On any other status the error function reads the body, parses the error code and throws either a
 * typed exception or a generic EventBridgeException, each carrying the response and the error
 * metadata.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListReplaysResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ListReplaysOperationDeserializer : HttpDeserialize<ListReplaysResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListReplaysResponse {
        // throwListReplaysError returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwListReplaysError(context, response)
        }

        val builder = ListReplaysResponse.Builder()
        // If readAll yields null, no field is set and the builder returns a response with nothing
        // populated.
        response.body.readAll()?.let { deserializeListReplaysOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListReplaysError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Attaching the read payload to the response lets InternalExceptionDeserializer and the error
    // metadata work from the same body bytes.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
        // Only the InternalException code maps to a dedicated exception. Every other code,
        // including unknown ones, becomes a generic EventBridgeException carrying the service's
        // message.
        when (errorDetails.code) {
	        "InternalException" -> {
	            val ex = InternalExceptionDeserializer().deserialize(context, wrappedResponse)
	            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
	            throw ex
	        }
            else -> {
                val ex = EventBridgeException(errorDetails.message)
                ex.setAseErrorMetadata(wrappedResponse, errorDetails)
                throw ex
            }
        }
}

internal fun deserializeListReplaysOperationBody(builder: ListReplaysResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val REPLAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Replays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(REPLAYS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys not
        // in OBJ_DESCRIPTOR fall to skipValue, so unexpected fields are passed over.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A fresh list is built each time, so if Replays appears twice only the last list
                // is kept. For example, [r1, null, r2] yields a list of two elements.
                REPLAYS_DESCRIPTOR.index -> builder.replays = buildList {
                    deserializer.deserializeList(REPLAYS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null elements are consumed but not added to the list
                            if (nextHasValue()) {
                                // Each element is read by the shared deserializer from its current
                                // position, so one element must be fully consumed before
                                // hasNextElement is checked again.
                                val el0 = deserializeReplayDocument(deserializer)
                                add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
