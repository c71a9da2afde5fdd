package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for ListPartnerEventSourceAccounts from the three optional request
 * fields.
 */
internal fun serializeListPartnerEventSourceAccountsOperationBody(context: ExecutionContext, input: ListPartnerEventSourceAccountsRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTSOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceName"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    
            val rootDescriptor = SdkObjectDescriptor.build {
                field(EVENTSOURCENAME_DESCRIPTOR)
                field(LIMIT_DESCRIPTOR)
                field(NEXTTOKEN_DESCRIPTOR)
            }

    serializer.serializeStruct(rootDescriptor) {
        // Null properties are left out of the object entirely rather than written as JSON null, so
        // an empty request serializes to {}.
        input.eventSourceName?. let { field(EVENTSOURCENAME_DESCRIPTOR, it) }
                input.limit?. let { field(LIMIT_DESCRIPTOR, it) }
                input.nextToken?. let { field(NEXTTOKEN_DESCRIPTOR, it) }
                
    }

    return serializer.toByteArray()
}
