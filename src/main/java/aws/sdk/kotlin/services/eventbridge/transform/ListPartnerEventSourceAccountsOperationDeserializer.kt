/*
 * Turns the response of a list-partner-event-source-accounts call into a
 * ListPartnerEventSourceAccountsResponse, or throws an exception. The public deserializer class is
 * the only entry point; the error and body functions are private. A non-success status goes to the
 * error function, which always throws. A success body is read into a builder: NextToken as text,
 * and PartnerEventSourceAccounts as a list whose elements are read by
 * deserializePartnerEventSourceAccountDocument on the same deserializer object.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsResponse
import aws.sdk.kotlin.services.eventbridge.model.PartnerEventSourceAccount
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

internal class ListPartnerEventSourceAccountsOperationDeserializer : HttpDeserialize<ListPartnerEventSourceAccountsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListPartnerEventSourceAccountsResponse {
        // Because the error function returns Nothing, the builder is only created for a success
        // status.
        if (!response.status.isSuccess()) throwListPartnerEventSourceAccountsError(context, response)
        val builder = ListPartnerEventSourceAccountsResponse.Builder()
        // A null body skips parsing, so nextToken and partnerEventSourceAccounts stay unset on the
        // builder.
        response.body.readAll()?.let { deserializeListPartnerEventSourceAccountsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListPartnerEventSourceAccountsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // If the error envelope cannot be parsed, the thrown exception keeps that failure as its
        // cause and gets metadata with null error details.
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
        "OperationDisabledException" -> OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EventBridgeException(errorDetails.message)
    }
    // Metadata goes onto whichever exception was chosen, so the fallback error also carries the
    // response and parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeListPartnerEventSourceAccountsOperationBody(builder: ListPartnerEventSourceAccountsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PARTNEREVENTSOURCEACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PartnerEventSourceAccounts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PARTNEREVENTSOURCEACCOUNTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the matching descriptor's index, or null at the end of the
            // object. Any other key falls to skipValue. A repeated key overwrites the earlier
            // value, so the last one wins.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is read through the outer deserializer. A second
                // PartnerEventSourceAccounts key replaces the first list instead of extending it.
                PARTNEREVENTSOURCEACCOUNTS_DESCRIPTOR.index -> builder.partnerEventSourceAccounts = deserializer.deserializeList(PARTNEREVENTSOURCEACCOUNTS_DESCRIPTOR) {
                    val col0 = mutableListOf<PartnerEventSourceAccount>()
                    while (hasNextElement()) {
                        // null elements are read and dropped
                        if (nextHasValue()) col0.add(deserializePartnerEventSourceAccountDocument(deserializer)) else deserializeNull()
                    }
                    // An empty JSON array gives an empty list rather than leaving the field unset.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
