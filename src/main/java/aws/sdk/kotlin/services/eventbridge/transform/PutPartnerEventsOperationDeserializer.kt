/*
 * Turns a PutPartnerEvents HTTP response into a PutPartnerEventsResponse or a thrown exception.
 * The deserializer sends any non-success status to throwPutPartnerEventsError, which always
 * throws. On success the body bytes fill a builder through
 * deserializePutPartnerEventsOperationBody, which hands each Entries element to
 * deserializePutPartnerEventsResultEntryDocument. Unlike PutEvents, this error path also maps
 * OperationDisabledException to its own type.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsResponse
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsResultEntry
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

internal class PutPartnerEventsOperationDeserializer : HttpDeserialize<PutPartnerEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutPartnerEventsResponse {
        // The error helper returns Nothing, so the builder code below is reached only on success.
        if (!response.status.isSuccess()) throwPutPartnerEventsError(context, response)
        val builder = PutPartnerEventsResponse.Builder()
        // A null body leaves every field of the response unset instead of failing.
        response.body.readAll()?.let { deserializePutPartnerEventsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwPutPartnerEventsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A failure to parse the error is rethrown as a generic EventBridgeException that keeps the
    // original cause and gets metadata with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a plain EventBridgeException with the service's message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "OperationDisabledException" -> OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, so callers always see the wrapped
    // response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Parses the success body. Entries becomes a list of result entries and FailedEntryCount becomes
 * an Int, and any other top-level field is skipped.
 */
private fun deserializePutPartnerEventsOperationBody(builder: PutPartnerEventsResponse.Builder, payload: ByteArray) {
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
                // The list is read through the outer deserializer, and each element with a value
                // is handed to the per-entry reader. For example [{...}, null] yields one entry.
                ENTRIES_DESCRIPTOR.index -> builder.entries = deserializer.deserializeList(ENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<PutPartnerEventsResultEntry>()
                    while (hasNextElement()) {
                        // null elements are read and dropped
                        if (nextHasValue()) col0.add(deserializePutPartnerEventsResultEntryDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // FailedEntryCount is stored as read and is not compared with the size of entries.
                FAILEDENTRYCOUNT_DESCRIPTOR.index -> builder.failedEntryCount = deserializeInt()
                // null means the top-level object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
