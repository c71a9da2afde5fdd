/*
 * Writes one PutPartnerEventsRequestEntry as a JSON object with the keys Detail, DetailType and
 * Source, into the caller's serializer. The PutPartnerEvents body writer uses it for each element
 * of its Entries list.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsRequestEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutPartnerEventsRequestEntryDocument(serializer: Serializer, input: PutPartnerEventsRequestEntry) {
    val DETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Detail"))
    val DETAILTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DetailType"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Source"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DETAIL_DESCRIPTOR)
        field(DETAILTYPE_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A property is written only when non-null, so null values are omitted rather than sent as
        // JSON null.
        input.detail?.let { field(DETAIL_DESCRIPTOR, it) }
        input.detailType?.let { field(DETAILTYPE_DESCRIPTOR, it) }
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
    }
}
