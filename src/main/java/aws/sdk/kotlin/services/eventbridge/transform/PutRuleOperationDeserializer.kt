/*
 * Turns the HTTP response of PutRule into either a PutRuleResponse or a thrown exception.
 * deserialize checks the status first and sends a non-success status to throwPutRuleError, which
 * never returns. The body is therefore parsed as a result only on success. throwPutRuleError reads
 * the error code and picks a typed exception deserializer by code. deserializePutRuleOperationBody
 * walks the JSON object and fills only ruleArn on the builder.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.PutRuleResponse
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

internal class PutRuleOperationDeserializer : HttpDeserialize<PutRuleResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutRuleResponse {
        // throwPutRuleError has return type Nothing, so the code below runs only for a success
        // status.
        if (!response.status.isSuccess()) {
            throwPutRuleError(context, response)
        }

        val builder = PutRuleResponse.Builder()
        // readAll can yield null. When there is no payload, the builder is built without setting
        // ruleArn.
        val payload = response.body.readAll()
        payload?.let { deserializePutRuleOperationBody(builder, it) }

        return builder.build()
    }
}

private suspend fun throwPutRuleError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries the bytes to the exception readers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // The error code and message are taken from the response headers and the payload bytes.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown instead. It carries
        // the parse failure as its cause and has metadata but no error details.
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
    // Metadata is attached after the exception is chosen, so typed and fallback exceptions alike
    // carry the response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializePutRuleOperationBody(builder: PutRuleResponse.Builder, payload: ByteArray) {
    // Fields are matched by the index each descriptor gets in OBJ_DESCRIPTOR.
    val deserializer = JsonDeserializer(payload)
    val RULEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads keys until findNextFieldIndex returns null at the end of the object.
        // Unknown keys are skipped with skipValue so extra fields do not fail parsing. For
        // example, {"RuleArn":"x","Other":1} sets ruleArn to "x" and ignores Other.
        loop@while (true) {
            when (findNextFieldIndex()) {
                RULEARN_DESCRIPTOR.index -> builder.ruleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
