/*
 * Builds the HTTP request for RemovePermission, a POST to the root path with a JSON body.
 * serialize creates the builder and sets the method and path. It then asks
 * serializeRemovePermissionOperationBody for the bytes and wraps them as the body. The body
 * function describes the three request fields with descriptors and writes only those that carry a
 * value.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.RemovePermissionRequest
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

internal class RemovePermissionOperationSerializer : HttpSerialize<RemovePermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemovePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeRemovePermissionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder and adds the JSON 1.1 type only
        // when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeRemovePermissionOperationBody(context: ExecutionContext, input: RemovePermissionRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val REMOVEALLPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveAllPermissions"))
    val STATEMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementId"))
    // The object descriptor registers the field descriptors, so serializeStruct knows the shape of
    // the struct it writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSNAME_DESCRIPTOR)
        field(REMOVEALLPERMISSIONS_DESCRIPTOR)
        field(STATEMENTID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null optional strings are skipped, not written as JSON null.
        input.eventBusName?.let { field(EVENTBUSNAME_DESCRIPTOR, it) }
        // The flag is written only when true, so false and an unset flag give the same body:
        // removeAllPermissions = false leaves RemoveAllPermissions out entirely.
        if (input.removeAllPermissions) field(REMOVEALLPERMISSIONS_DESCRIPTOR, input.removeAllPermissions)
        input.statementId?.let { field(STATEMENTID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
