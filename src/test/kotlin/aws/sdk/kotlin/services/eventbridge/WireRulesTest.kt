/*
 * Calls the generated JSON serializers and deserializers directly on byte arrays, with no client
 * or server. The tests pin down how these functions treat members a shape does not define, null
 * values and empty lists. Each test compares against exact output, so any change in member order
 * or spacing fails it.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ConnectionAuthorizationType
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionApiKeyAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesResponse
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsRequest
import aws.sdk.kotlin.services.eventbridge.transform.deserializeListEventBusesOperationBody
import aws.sdk.kotlin.services.eventbridge.transform.serializeCreateConnectionOperationBody
import aws.sdk.kotlin.services.eventbridge.transform.serializePutTargetsOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class WireRulesTest {
    @Test
    fun `readers skip unknown members and drop null list elements`() {
        val builder = ListEventBusesResponse.Builder()
        // The payload holds an unknown top-level member with nested arrays and objects, an unknown
        // member inside a bus, a null list element and an explicit null Policy.
        val payload = """{"Extra":{"a":[1,{"b":null}]},"EventBuses":[{"Name":"a","Unknown":[5]},null,{"Name":"b","Policy":null}],"NextToken":"2"}"""
        deserializeListEventBusesOperationBody(builder, payload.toByteArray())
        val response = builder.build()
        assertEquals(listOf("a", "b"), response.eventBuses!!.map { it.name })
        // With the null element dropped, index 1 is bus "b", and its explicit null Policy reads as
        // null.
        assertNull(response.eventBuses!![1].policy)
        assertEquals("2", response.nextToken)
    }

    @Test
    fun `writers leave out null members and write nested objects, enums and empty lists`() {
        val connection = serializeCreateConnectionOperationBody(ExecutionContext(), CreateConnectionRequest {
            name = "crm"
            authorizationType = ConnectionAuthorizationType.ApiKey
            authParameters = CreateConnectionAuthRequestParameters {
                apiKeyAuthParameters = CreateConnectionApiKeyAuthRequestParameters { apiKeyName = "x-api-key"; apiKeyValue = "k" }
            }
        })
        // Here members appear in name order and the enum is written as its wire value API_KEY.
        // Members that were left unset, such as Description, are absent rather than written as
        // null.
        assertEquals(
            """{"AuthParameters":{"ApiKeyAuthParameters":{"ApiKeyName":"x-api-key","ApiKeyValue":"k"}},"AuthorizationType":"API_KEY","Name":"crm"}""",
            connection.decodeToString(),
        )
        val targets = serializePutTargetsOperationBody(ExecutionContext(), PutTargetsRequest { rule = "orders"; targets = emptyList() })
        assertEquals("""{"Rule":"orders","Targets":[]}""", targets.decodeToString())
    }
}
