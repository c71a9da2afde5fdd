/*
 * Turns the response of a list-archives call into a ListArchivesResponse, or throws an exception.
 * The deserializer class sends any non-success status to throwListArchivesError, which always
 * throws. Otherwise it feeds the body bytes to deserializeListArchivesOperationBody, which fills a
 * builder. That reader collects the Archives array element by element, handing each element to
 * deserializeArchiveDocument with the same deserializer object, and it copies NextToken as text.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.Archive
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListArchivesResponse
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

internal class ListArchivesOperationDeserializer : HttpDeserialize<ListArchivesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListArchivesResponse {
        // Because the error function returns Nothing, the builder is only created for a success
        // status.
        if (!response.status.isSuccess()) throwListArchivesError(context, response)
        val builder = ListArchivesResponse.Builder()
        // A null body skips parsing, so archives and nextToken stay unset on the builder.
        response.body.readAll()?.let { deserializeListArchivesOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListArchivesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once. withPayload gives a response carrying the bytes, so the
    // exception deserializers can still read them.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error envelope becomes an EventBridgeException that keeps the parse
        // failure as its cause and has metadata with no error details.
        val err = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Every branch attaches metadata before throwing. Only InternalException and
    // ResourceNotFoundException get modeled types; any other code becomes an EventBridgeException
    // carrying the service message.
    when (errorDetails.code) {
        "InternalException" -> {
            val err = InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            val err = EventBridgeException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeListArchivesOperationBody(builder: ListArchivesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ARCHIVES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Archives"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHIVES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // read fields until the struct is exhausted; unknown fields are skipped
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is read through the same deserializer object. If the Archives key
                // appears twice, the later list replaces the earlier one instead of adding to it.
                ARCHIVES_DESCRIPTOR.index -> builder.archives =
                    deserializer.deserializeList(ARCHIVES_DESCRIPTOR) {
                        val col0 = mutableListOf<Archive>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed by deserializeNull and not added, so
                            // the array [a, null, b] yields two archives. An empty array yields an
                            // empty list, not an unset field.
                            if (nextHasValue()) {
                                val el0 = deserializeArchiveDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
