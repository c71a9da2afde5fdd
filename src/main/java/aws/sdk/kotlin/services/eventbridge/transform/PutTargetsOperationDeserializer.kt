/*
 * Turns a PutTargets HTTP response into a PutTargetsResponse or a thrown exception. The
 * deserializer sends any non-success status to throwPutTargetsError, which never returns. On
 * success, deserializePutTargetsOperationBody fills a builder from the body, handing each
 * FailedEntries element to deserializePutTargetsResultEntryDocument. The error path maps five
 * service error codes to typed exceptions, and any other code to a generic EventBridgeException.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsResponse
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsResultEntry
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

internal class PutTargetsOperationDeserializer : HttpDeserialize<PutTargetsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutTargetsResponse {
        // throwPutTargetsError returns Nothing, so success parsing below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwPutTargetsError(context, response)
        val builder = PutTargetsResponse.Builder()
        // A null body leaves the builder empty, and an empty PutTargetsResponse is still returned.
        response.body.readAll()?.let { deserializePutTargetsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwPutTargetsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error cannot be parsed, a generic EventBridgeException is thrown with the failure as
    // its cause and metadata with null details.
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
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ManagedRuleException" -> ManagedRuleExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was selected, so every branch exposes the
    // wrapped response and parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Parses the success body. Only FailedEntries and FailedEntryCount are read, and any other
 * top-level field is skipped.
 */
private fun deserializePutTargetsOperationBody(builder: PutTargetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // This operation returns its list under FailedEntries, not Entries as in the PutEvents and
    // PutPartnerEvents bodies.
    val FAILEDENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FailedEntries"))
    val FAILEDENTRYCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FailedEntryCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDENTRIES_DESCRIPTOR)
        field(FAILEDENTRYCOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are read through the outer deserializer, so a list such as [{...},
                // null, {...}] yields two failed entries.
                FAILEDENTRIES_DESCRIPTOR.index -> builder.failedEntries = deserializer.deserializeList(FAILEDENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<PutTargetsResultEntry>()
                    while (hasNextElement()) {
                        // null elements are read and dropped
                        if (nextHasValue()) col0.add(deserializePutTargetsResultEntryDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // FailedEntryCount is stored as read and is not checked against the number of
                // failedEntries.
                FAILEDENTRYCOUNT_DESCRIPTOR.index -> builder.failedEntryCount = deserializeInt()
                // null ends the top-level object and stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
