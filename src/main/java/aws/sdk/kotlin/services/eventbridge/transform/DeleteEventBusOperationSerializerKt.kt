@file:JvmName("DeleteEventBusOperationSerializerKt")

package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The descriptors are built once and shared by all calls.
 */
private val NAME_DESCRIPTOR = SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("Name"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(NAME_DESCRIPTOR) }

internal fun serializeDeleteEventBusOperationBody(context: ExecutionContext, input: DeleteEventBusRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null name writes no field, giving "{}". A name of "bus" gives {"Name":"bus"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
