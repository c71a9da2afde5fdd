package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

private val DescribeEventSourceRequest_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NAME_DESCRIPTOR)
}

/**
 * Returns the request as a JSON object, e.g. {"Name":"x"}.
 */
internal fun serializeDescribeEventSourceOperationBody(context: ExecutionContext, input: DescribeEventSourceRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(DescribeEventSourceRequest_OBJ_DESCRIPTOR) {
        // A null name is left out entirely rather than written as JSON null. With no name, the
        // output is "{}".
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
