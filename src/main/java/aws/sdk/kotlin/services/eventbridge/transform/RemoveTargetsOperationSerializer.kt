/*
 * Builds the RemoveTargets HTTP request, a POST to the root path with a JSON body. serialize sets
 * the method and path and takes the body bytes from serializeRemoveTargetsOperationBody. It then
 * adds the JSON 1.1 content type if none is set yet. The body function writes the bus name, the
 * Force flag, the target Ids list and the rule name, leaving out any that are unset.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.RemoveTargetsRequest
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

internal class RemoveTargetsOperationSerializer : HttpSerialize<RemoveTargetsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemoveTargetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeRemoveTargetsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is added only when missing, so a value already set on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeRemoveTargetsOperationBody(context: ExecutionContext, input: RemoveTargetsRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Force"))
    val IDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Ids"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Rule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSNAME_DESCRIPTOR)
        field(FORCE_DESCRIPTOR)
        field(IDS_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.eventBusName?.let { field(EVENTBUSNAME_DESCRIPTOR, it) }
        // Force appears only when true; false is omitted, just like an unset value.
        if (input.force) field(FORCE_DESCRIPTOR, input.force)
        // A null ids list omits the key. A non-null list, even an empty one, is written under Ids
        // with its strings in list order: listOf("a", "b") gives the elements a then b.
        input.ids?.let { list ->
            listField(IDS_DESCRIPTOR) {
                for (el0 in list) serializeString(el0)
            }
        }
        input.rule?.let { field(RULE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
