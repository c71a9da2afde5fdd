/*
 * Writes every entry of an EcsParameters' placementConstraints into a list serializer, in
 * iteration order. Each element is wrapped with PlacementConstraintSerializerReference, so it is
 * emitted as a nested constraint document.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EcsParameters
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class PlacementConstraintsListSerializer(private val input: EcsParameters) :
    (ListSerializer) -> Unit {
    override fun invoke(listDescriptor: ListSerializer) {
        for (element in input.placementConstraints) {
            listDescriptor.serializeSdkSerializable(asSdkSerializable(element, PlacementConstraintSerializerReference))
        }
    }
}
