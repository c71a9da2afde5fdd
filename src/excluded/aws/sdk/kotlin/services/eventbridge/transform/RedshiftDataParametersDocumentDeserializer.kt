/*
 * Reads a RedshiftDataParameters object from a structured deserializer. Six named fields are
 * described as one object, then a loop asks the deserializer for each next recognised key and
 * copies its value into a builder. The builder becomes the model once the object ends. Five fields
 * are read as strings and WithEvent as a boolean.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.RedshiftDataParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeRedshiftDataParametersDocument(deserializer: Deserializer): RedshiftDataParameters {
    val builder = RedshiftDataParameters.Builder()
    val DATABASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Database"))
    val DBUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DbUser"))
    val SECRETMANAGERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecretManagerArn"))
    val SQL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sql"))
    val STATEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementName"))
    val WITHEVENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("WithEvent"))
    // The object descriptor registers all six fields so that findNextFieldIndex can map an
    // incoming key such as "DbUser" to the matching descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASE_DESCRIPTOR)
        field(DBUSER_DESCRIPTOR)
        field(SECRETMANAGERARN_DESCRIPTOR)
        field(SQL_DESCRIPTOR)
        field(STATEMENTNAME_DESCRIPTOR)
        field(WITHEVENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order, and each pass handles one. A repeated key overwrites the
        // earlier value, because the builder property is simply reassigned.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATABASE_DESCRIPTOR.index -> builder.database = deserializeString()
                DBUSER_DESCRIPTOR.index -> builder.dbUser = deserializeString()
                SECRETMANAGERARN_DESCRIPTOR.index -> builder.secretManagerArn = deserializeString()
                SQL_DESCRIPTOR.index -> builder.sql = deserializeString()
                STATEMENTNAME_DESCRIPTOR.index -> builder.statementName = deserializeString()
                WITHEVENT_DESCRIPTOR.index -> builder.withEvent = deserializeBoolean()
                // null ends the object, and builder properties for keys never seen are not
                // assigned. Unrecognised keys go to skipValue, which consumes their values without
                // stopping the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
