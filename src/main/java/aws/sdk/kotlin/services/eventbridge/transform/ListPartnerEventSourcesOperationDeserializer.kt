/*
 * Turns the HTTP response of the ListPartnerEventSources call into a
 * ListPartnerEventSourcesResponse, or throws an EventBridge error. deserialize checks the status
 * first. A failed response goes to throwListPartnerEventSourcesError, which maps the parsed error
 * code to an exception type. A successful body is read fully and handed to
 * deserializeListPartnerEventSourcesOperationBody, which fills the response builder field by field
 * from the JSON.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesResponse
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

/**
 * Implements the HttpDeserialize contract for this one operation and keeps no state, so one
 * instance can serve any number of responses.
 */
class ListPartnerEventSourcesOperationDeserializer : HttpDeserialize<ListPartnerEventSourcesResponse> {


    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListPartnerEventSourcesResponse {
        // The error function returns Nothing, so everything below runs only for a success status.
        if (!response.status.isSuccess()) {
            throwListPartnerEventSourcesError(context, response)
        }

        val builder = ListPartnerEventSourcesResponse.Builder()
        
        // When readAll yields null, no field is set and the built response keeps its defaults.
        response.body.readAll()?.let { payload ->
            
            deserializeListPartnerEventSourcesOperationBody(builder, payload)
            
        }
        
        return builder.build()
    }
}

/**
 * Always throws. The body is read once here, and the wrapped response carrying those bytes is what
 * the error deserializers and the metadata step receive.
 */
internal suspend fun throwListPartnerEventSourcesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    
    // If the error body cannot be parsed, a generic EventBridgeException is thrown with null error
    // details, and the parse failure is kept as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EventBridgeException("Failed to parse response as 'awsJson1_1' error", cause = ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, code "InternalException" goes to InternalExceptionDeserializer. Any unlisted
    // code becomes a plain EventBridgeException carrying the parsed message.
    throw when(errorDetails.code) {
        "InternalException" -> {
            InternalExceptionDeserializer().deserialize(context, wrappedResponse).apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
    "OperationDisabledException" -> {
            OperationDisabledExceptionDeserializer().deserialize(context, wrappedResponse).apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
    else -> EventBridgeException(errorDetails.message).apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}


/**
 * Writes into the caller's builder in place. Fields missing from the JSON are left untouched.
 */
internal fun deserializeListPartnerEventSourcesOperationBody(builder: ListPartnerEventSourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PARTNEREVENTSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PartnerEventSources"))
    
        // The order of the registered fields fixes the indexes that findNextFieldIndex returns
        // below.
        val rootDescriptor = SdkObjectDescriptor.build {
            field(NEXTTOKEN_DESCRIPTOR)
            field(PARTNEREVENTSOURCES_DESCRIPTOR)
        }

        deserializer.deserializeStruct(rootDescriptor) {
            // The loop ends when findNextFieldIndex returns null at the end of the object.
            // Unrecognised keys are skipped.
            loop@while(true) {
                when (findNextFieldIndex()) {
                    NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
            PARTNEREVENTSOURCES_DESCRIPTOR.index -> builder.partnerEventSources = buildList {
                deserializer.deserializeList(PARTNEREVENTSOURCES_DESCRIPTOR) {
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped, so [a, null, b] yields a
                        // two-element list.
                        val el = if (nextHasValue()) {
                            deserializePartnerEventSourceDocument(deserializer)
                        } else { deserializeNull(); null }
                        if (el != null) { add(el) }
                    }
                }
            }
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
