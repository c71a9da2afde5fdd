/*
 * Builds the HTTP request for a list-targets-by-rule call. The serializer class sets a POST to the
 * root path. It uses the private serializeListTargetsByRuleOperationBody for the body and adds the
 * JSON 1.1 content type. The body function writes one JSON object holding only the request members
 * that are non-null, each under its own key.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListTargetsByRuleRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListTargetsByRuleOperationSerializer : HttpSerialize<ListTargetsByRuleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTargetsByRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body bytes are built first and then wrapped as ByteArrayContent.
        val payload = serializeListTargetsByRuleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing sets Content-Type only when no value is present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeListTargetsByRuleOperationBody(context: ExecutionContext, input: ListTargetsByRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Rule"))
    // The object descriptor lists the four keys the body object may contain.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSNAME_DESCRIPTOR)
        field(LIMIT_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
    }
    // Null members are left out. With rule = "r" and limit = 10 set, the object holds only the
    // Rule and Limit keys, and an input with every member null gives an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.eventBusName?.let { field(EVENTBUSNAME_DESCRIPTOR, it) }
        input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.rule?.let { field(RULE_DESCRIPTOR, it) }
    }
    // The accumulated JSON is returned as the raw request body.
    return serializer.toByteArray()
}
