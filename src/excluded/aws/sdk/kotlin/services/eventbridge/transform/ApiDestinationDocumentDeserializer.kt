/*
 * Reads one JSON object into an ApiDestination. It first creates a field descriptor for each known
 * member, then registers them all in an object descriptor. It then walks the object field by field
 * and routes each matched index to the matching builder property. Timestamps arrive as strings and
 * are parsed as epoch seconds. Enum-valued strings are mapped with fromValue, and unrecognised
 * fields are skipped. The builder is built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ApiDestination
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationHttpMethod
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeApiDestinationDocument(deserializer: Deserializer): ApiDestination {
    val builder = ApiDestination.Builder()
    run {
        // The serial name of each descriptor must match the JSON key exactly; a key with different
        // spelling or case falls through to the else branch and is skipped.
        val APIDESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationArn"))
        val APIDESTINATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiDestinationState"))
        val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
        val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
        val HTTPMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HttpMethod"))
        val INVOCATIONENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InvocationEndpoint"))
        val INVOCATIONRATELIMITPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("InvocationRateLimitPerSecond"))
        val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

        // Each descriptor is registered here so that the indexes compared in the when below belong
        // to this object descriptor.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(APIDESTINATIONARN_DESCRIPTOR)
            field(APIDESTINATIONSTATE_DESCRIPTOR)
            field(CONNECTIONARN_DESCRIPTOR)
            field(CREATIONTIME_DESCRIPTOR)
            field(HTTPMETHOD_DESCRIPTOR)
            field(INVOCATIONENDPOINT_DESCRIPTOR)
            field(INVOCATIONRATELIMITPERSECOND_DESCRIPTOR)
            field(LASTMODIFIEDTIME_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // Any index not listed here goes to the else branch, where skipValue consumes that
                // value so the next call moves on to the following field.
                when (findNextFieldIndex()) {
                    APIDESTINATIONARN_DESCRIPTOR.index -> builder.apiDestinationArn = deserializeString()
                    // The raw string is handed to fromValue, so a state value this client does not
                    // list is resolved there rather than here.
                    APIDESTINATIONSTATE_DESCRIPTOR.index -> builder.apiDestinationState = ApiDestinationState.fromValue(deserializeString())
                    CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                    // The timestamp is read as a string, not a number; for example "1600000000.5"
                    // becomes an Instant half a second past epoch second 1600000000.
                    CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                    HTTPMETHOD_DESCRIPTOR.index -> builder.httpMethod = ApiDestinationHttpMethod.fromValue(deserializeString())
                    INVOCATIONENDPOINT_DESCRIPTOR.index -> builder.invocationEndpoint = deserializeString()
                    // InvocationRateLimitPerSecond is the only field read as an integer.
                    INVOCATIONRATELIMITPERSECOND_DESCRIPTOR.index -> builder.invocationRateLimitPerSecond = deserializeInt()
                    LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                    NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                    // A null index marks the end of the object, which is the only way out of the
                    // loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    // Fields that were absent from the JSON stay at the builder's defaults.
    return builder.build()
}
