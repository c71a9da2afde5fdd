/*
 * Builds the HTTP request for the EnableRule operation: a POST to "/" whose body is a JSON object
 * with the event bus name and the rule name. The serializer class sets the method and URL, then
 * calls the private body function. That function describes the two fields, writes only the ones
 * that are present, and returns the finished bytes.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EnableRuleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class EnableRuleOperationSerializer : HttpSerialize<EnableRuleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: EnableRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeEnableRuleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already set untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeEnableRuleOperationBody(context: ExecutionContext, input: EnableRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and their JsonSerialName values become the JSON
    // keys.
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null fields are skipped rather than written as JSON null, so with both fields null the body
    // is an empty object.
    input.eventBusName?.also{ 
        objectSerializer.field(EVENTBUSNAME_DESCRIPTOR, it)
    }
    input.name?.also{ 
        objectSerializer.field(NAME_DESCRIPTOR, it)
    }
    // The struct has to be closed before toByteArray, or the JSON object would be left
    // unterminated.
    objectSerializer.endStruct()
    return serializer.toByteArray()
}
