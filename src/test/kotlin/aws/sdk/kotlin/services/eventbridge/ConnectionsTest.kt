/*
 * Checks the connection calls of EventBridgeClient. The test creates a Basic auth connection and
 * an ApiKey auth connection. It describes both and compares name, authorization type and state. It
 * then deletes one and expects ResourceNotFoundException when describing it. It also expects
 * ResourceAlreadyExistsException when creating a second connection under the name that still
 * exists.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ConnectionAuthorizationType
import aws.sdk.kotlin.services.eventbridge.model.ConnectionState
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionApiKeyAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionBasicAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceAlreadyExistsException
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectionsTest : ClientTest() {
    /**
     * Builds a Basic auth connection request in which only the name varies, so calling it twice
     * with one name asks for a duplicate.
     */
    private fun basic(name: String) = CreateConnectionRequest {
        this.name = name
        authorizationType = ConnectionAuthorizationType.Basic
        authParameters = CreateConnectionAuthRequestParameters {
            basicAuthParameters = CreateConnectionBasicAuthRequestParameters { username = "shop"; password = "secret" }
        }
    }

    @Test
    fun `creates describes and deletes connections`() = runBlocking<Unit> {
        // The create result already reports the Authorized state, with no describe call needed.
        assertEquals(ConnectionState.Authorized, client.createConnection(basic("crm")).connectionState)
        client.createConnection(CreateConnectionRequest {
            name = "billing"
            authorizationType = ConnectionAuthorizationType.ApiKey
            authParameters = CreateConnectionAuthRequestParameters {
                apiKeyAuthParameters = CreateConnectionApiKeyAuthRequestParameters { apiKeyName = "x-api-key"; apiKeyValue = "k" }
            }
        })

        val crm = client.describeConnection(DescribeConnectionRequest { name = "crm" })
        assertEquals("crm", crm.name)
        assertEquals(ConnectionAuthorizationType.Basic, crm.authorizationType)
        assertEquals(ConnectionState.Authorized, crm.connectionState)
        // Each connection is described separately to check that its own authorization type was
        // kept: ApiKey here, Basic for crm.
        val billing = client.describeConnection(DescribeConnectionRequest { name = "billing" })
        assertEquals("billing", billing.name)
        assertEquals(ConnectionAuthorizationType.ApiKey, billing.authorizationType)
        assertEquals(ConnectionState.Authorized, billing.connectionState)

        // The delete result reports the Deleting state, and describing the connection afterwards
        // must fail as not found.
        assertEquals(ConnectionState.Deleting, client.deleteConnection(DeleteConnectionRequest { name = "crm" }).connectionState)
        assertFailsWith<ResourceNotFoundException> { client.describeConnection(DescribeConnectionRequest { name = "crm" }) }
        // billing was never deleted, so creating another connection with that name must fail as
        // already existing.
        assertFailsWith<ResourceAlreadyExistsException> { client.createConnection(basic("billing")) }
    }
}
