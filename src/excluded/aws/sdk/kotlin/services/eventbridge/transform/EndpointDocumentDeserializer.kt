/*
 * Reads one JSON object into an Endpoint by matching each key to a field descriptor, assigning the
 * decoded value to a builder, and building the result at the end. Strings, timestamps and the
 * state value are decoded inline. The EventBuses array is read element by element through
 * deserializeEndpointEventBusDocument. The replication and routing objects go to their own
 * document deserializers. All of these read from the same deserializer, so each must consume
 * exactly its own value for the next key to line up.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.Endpoint
import aws.sdk.kotlin.services.eventbridge.model.EndpointEventBus
import aws.sdk.kotlin.services.eventbridge.model.EndpointState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeEndpointDocument(deserializer: Deserializer): Endpoint {
    val builder = Endpoint.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val ENDPOINTURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointUrl"))
    val EVENTBUSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventBuses"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REPLICATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReplicationConfig"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val ROUTINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingConfig"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    // Every descriptor must be registered here so that findNextFieldIndex can report its index. A
    // key with no registered descriptor falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
        field(ENDPOINTURL_DESCRIPTOR)
        field(EVENTBUSES_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REPLICATIONCONFIG_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(ROUTINGCONFIG_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
    }

    // Each pass handles one key. If a key repeats, it is assigned again, so the last value wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp arrives as a string and is parsed as epoch seconds; for example,
                // "1700000000" becomes that many seconds after 1970-01-01T00:00:00Z.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENDPOINTID_DESCRIPTOR.index -> builder.endpointId = deserializeString()
                ENDPOINTURL_DESCRIPTOR.index -> builder.endpointUrl = deserializeString()
                // Each element is checked with nextHasValue before it is read. A JSON null is
                // consumed with deserializeNull and dropped, so [null, {"EventBusArn":"x"}] yields
                // a one-item list, and an empty array yields an empty list.
                EVENTBUSES_DESCRIPTOR.index -> builder.eventBuses = deserializer.deserializeList(EVENTBUSES_DESCRIPTOR) {
                    val col0 = mutableListOf<EndpointEventBus>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeEndpointEventBusDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }

                        if (el0 == null) continue
                        col0.add(el0)
                    }
                    col0
                }
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The nested object is read by its own function from the shared deserializer,
                // which leaves the stream after that object for the next findNextFieldIndex call.
                REPLICATIONCONFIG_DESCRIPTOR.index -> builder.replicationConfig = deserializeReplicationConfigDocument(deserializer)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                ROUTINGCONFIG_DESCRIPTOR.index -> builder.routingConfig = deserializeRoutingConfigDocument(deserializer)
                // The raw string is mapped to the enum through EndpointState.fromValue rather than
                // stored as text.
                STATE_DESCRIPTOR.index -> builder.state = EndpointState.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                // A null index means the object has no more keys, so the loop ends. Any other
                // index not matched above is skipped, so unexpected keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties whose keys never appeared were never assigned, so they keep the builder's initial
    // values.
    return builder.build()
}
