/*
 * Adapts serializePlacementConstraintDocument into a function value, so list serializers can wrap
 * each PlacementConstraint with asSdkSerializable.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.PlacementConstraint
import aws.smithy.kotlin.runtime.serde.Serializer

internal val PlacementConstraintSerializerReference: (Serializer, PlacementConstraint) -> Unit = { serializer, input ->
    serializer.serializePlacementConstraintDocument(input)
}
