/*
 * Writes every entry of an EcsParameters' placementStrategy into a list serializer, in iteration
 * order. Each element is wrapped with PlacementStrategySerializerReference, so it is emitted as a
 * nested strategy document.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.EcsParameters
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class PlacementStrategiesListSerializer(private val input: EcsParameters) :
    (ListSerializer) -> Unit {
    override fun invoke(listDescriptor: ListSerializer) {
        for (element in input.placementStrategy) {
            listDescriptor.serializeSdkSerializable(asSdkSerializable(element, PlacementStrategySerializerReference))
        }
    }
}
