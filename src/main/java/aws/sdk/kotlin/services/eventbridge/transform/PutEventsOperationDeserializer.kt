/*
 * Turns a PutEvents HTTP response into a PutEventsResponse or a thrown exception. The status is
 * checked first. A non-success status goes to throwPutEventsError, which never returns. Otherwise
 * the body bytes are parsed by deserializePutEventsOperationBody into a shared builder, and each
 * Entries element is handed to deserializePutEventsResultEntryDocument. The error path reads the
 * body once, parses the error code from headers and payload, and picks the exception type by that
 * code.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.PutEventsResponse
import aws.sdk.kotlin.services.eventbridge.model.PutEventsResultEntry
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

internal class PutEventsOperationDeserializer : HttpDeserialize<PutEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutEventsResponse {
        // throwPutEventsError returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwPutEventsError(context, response)
        val builder = PutEventsResponse.Builder()
        // A null body leaves the builder untouched, and an empty PutEventsResponse is still
        // returned.
        response.body.readAll()?.let { deserializePutEventsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwPutEventsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here. The wrapped response passes these bytes to the exception
    // deserializer below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error cannot be parsed, a generic EventBridgeException is thrown with the parse
    // failure as its cause, and metadata is attached with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only InternalException gets its own type. Every other code becomes a plain
    // EventBridgeException carrying the service's message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so both branches carry the wrapped response
    // and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializePutEventsOperationBody(builder: PutEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Entries"))
    val FAILEDENTRYCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FailedEntryCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTRIES_DESCRIPTOR)
        field(FAILEDENTRYCOUNT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The Entries array is read through the outer deserializer. Each element with a
                // value is read as an object by deserializePutEventsResultEntryDocument.
                ENTRIES_DESCRIPTOR.index -> builder.entries = deserializer.deserializeList(ENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<PutEventsResultEntry>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializePutEventsResultEntryDocument(deserializer)
                        } else {
                            // A JSON null element must still be consumed before continue, or the
                            // reader would not move past it. It is not added, so [{...}, null,
                            // {...}] yields two entries.
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }

                // FailedEntryCount is read as an Int, separate from Entries, and is not checked
                // against the list's size.
                FAILEDENTRYCOUNT_DESCRIPTOR.index -> builder.failedEntryCount = deserializeInt()
                // No fields remain, so the loop ends; unknown fields go to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
