/*
 * Turns the HTTP response of a ListEventBuses call into either a ListEventBusesResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwListEventBusesError, which never returns. Otherwise the whole body is read and passed to
 * deserializeListEventBusesOperationBody, which fills a shared builder field by field from the
 * JSON.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.EventBus
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesResponse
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

class ListEventBusesOperationDeserializer : HttpDeserialize<ListEventBusesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListEventBusesResponse {
        // Because throwListEventBusesError returns Nothing, the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwListEventBusesError(context, response)
        }

        val builder = ListEventBusesResponse.Builder()

        val payload = response.body.readAll()
        if (payload != null) {
            deserializeListEventBusesOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Reads the error body once and wraps it back into the response with withPayload, so the bytes are
 * still available to InternalExceptionDeserializer after readAll.
 */
internal suspend fun throwListEventBusesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the exception keeps the parser failure as its
        // cause and gets null error details, since no code or message was recovered.
        val serError = EventBridgeException("Failed to parse response as 'awsJson1_1' error", ex)
        serError.setAseErrorMetadata(wrappedResponse, null)
        throw serError
    }

    // Supply error response metadata
    when (errorDetails.code) {
        "InternalException" -> {
            val err = InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // Every code other than InternalException, including an unknown one, becomes a generic
            // EventBridgeException carrying the parsed message.
            val err = EventBridgeException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeListEventBusesOperationBody(builder: ListEventBusesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVENTBUSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventBuses"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. findNextFieldIndex returns null at the end of the
        // object, which ends the loop, and unknown keys are skipped instead of failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTBUSES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<EventBus>()
                    deserializer.deserializeList(EVENTBUSES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so [a, null, b] yields
                            // a two-element list.
                            val el0 = if (nextHasValue()) { deserializeEventBusDocument(deserializer) } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // The list is assigned even when empty, so "EventBuses": [] gives an empty
                    // list rather than leaving the field null.
                    builder.eventBuses = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
