package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPermissionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializePutPermissionOperationBody(context: ExecutionContext, input: PutPermissionRequest): ByteArray {
    val serializer = JsonSerializer()

    // Serial names are the JSON keys on the wire, so they must match the service's member names
    // exactly. These descriptors are rebuilt on each call.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Action"))
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Condition"))
    val EVENTBUSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventBusName"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Principal"))
    val STATEMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONDITION_DESCRIPTOR)
        field(EVENTBUSNAME_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(STATEMENTID_DESCRIPTOR)
    }

    // Null members are skipped entirely rather than written as JSON null. For example, setting
    // only action and statementId yields an object with just the "Action" and "StatementId" keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.action?.let {field(ACTION_DESCRIPTOR, it)}
        // Condition is a nested object, so serializeConditionDocument writes it.
        input.condition?.let { field(CONDITION_DESCRIPTOR, it, ::serializeConditionDocument)}
        input.eventBusName?.let {field(EVENTBUSNAME_DESCRIPTOR, it)}
        input.policy?.let {field(POLICY_DESCRIPTOR, it)}
        input.principal?.let {field(PRINCIPAL_DESCRIPTOR, it)}
        input.statementId?.let {field(STATEMENTID_DESCRIPTOR, it)}
    }

    return serializer.toByteArray()
}
