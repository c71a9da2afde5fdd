/*
 * Adapts serializePlacementStrategyDocument into a function value, so list serializers can wrap
 * each PlacementStrategy with asSdkSerializable.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PlacementStrategy
import aws.smithy.kotlin.runtime.serde.Serializer

internal val PlacementStrategySerializerReference: (Serializer, PlacementStrategy) -> Unit = { serializer, input ->
    serializer.serializePlacementStrategyDocument(input)
}
