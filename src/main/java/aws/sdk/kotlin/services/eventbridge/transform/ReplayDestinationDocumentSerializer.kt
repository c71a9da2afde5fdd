/*
 * Writes a ReplayDestination as a JSON object with an "Arn" string and a "FilterArns" array.
 * Either field is left out when its property is null, instead of being written as a JSON null.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ReplayDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeReplayDestinationDocument(serializer: Serializer, input: ReplayDestination) {
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val FILTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FilterArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(FILTERARNS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        // The null check covers the whole listField call, so a null list emits no key while an
        // empty list emits an empty array. Elements are written as plain strings in list order.
        if (input.filterArns != null)
        listField(FILTERARNS_DESCRIPTOR) {
            for (filterArn in input.filterArns) {
                serializeString(filterArn)
            }
        }
    }
}
