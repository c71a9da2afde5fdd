package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EnableRuleRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Writes the EnableRule request as a JSON object with the fields EventBusName and Name.
 */
private fun serializeEnableRuleOperationBody(context: ExecutionContext, input: EnableRuleRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTBUSNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    run {
        val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null field is left out of the object rather than written as null, so with both null
        // the object has no fields.
        input.eventBusName?.also{ 
            objectSerializer.field(EVENTBUSNAME_DESCRIPTOR, it)
        }
        input.name?.also{ 
            objectSerializer.field(NAME_DESCRIPTOR, it)
        }
        objectSerializer.endStruct()
    }
    return serializer.toByteArray()
}
