@file:JvmName("ListPartnerEventSourcesOperationSerializerKt")

package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListPartnerEventSourcesOperationBody(context: ExecutionContext, input: ListPartnerEventSourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamePrefix"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // The object descriptor lists every field this struct may write. The JSON names given here are
    // the keys sent on the wire.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMIT_DESCRIPTOR)
        field(NAMEPREFIX_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Null properties are left out entirely rather than written as JSON null, so a request
            // with no properties set serializes to an empty object.
            input.limit?.let { field(LIMIT_DESCRIPTOR, it) }
            input.namePrefix?.let { field(NAMEPREFIX_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
        .endStruct()
    return serializer.toByteArray()
}
