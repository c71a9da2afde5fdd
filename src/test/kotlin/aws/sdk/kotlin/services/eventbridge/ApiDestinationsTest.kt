/*
 * Checks the API destination calls of EventBridgeClient against the service that ClientTest
 * starts. The test creates a connection and two destinations on it. It reads one destination back
 * and compares each field that was set. It then deletes that destination and expects
 * ResourceNotFoundException when reading it again. The same exception is expected when creating a
 * destination whose connection does not exist.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationHttpMethod
import aws.sdk.kotlin.services.eventbridge.model.ApiDestinationState
import aws.sdk.kotlin.services.eventbridge.model.ConnectionAuthorizationType
import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionApiKeyAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionAuthRequestParameters
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ApiDestinationsTest : ClientTest() {
    @Test
    fun `creates describes and deletes API destinations`() = runBlocking<Unit> {
        // A destination refers to a connection, so one is created first and its ARN is reused for
        // both destinations below.
        val connectionArn = client.createConnection(CreateConnectionRequest {
            name = "crm"
            authorizationType = ConnectionAuthorizationType.ApiKey
            authParameters = CreateConnectionAuthRequestParameters {
                apiKeyAuthParameters = CreateConnectionApiKeyAuthRequestParameters { apiKeyName = "x-api-key"; apiKeyValue = "k" }
            }
        }).connectionArn
        // Local helper, so the two destinations differ only in name, method and rate. The endpoint
        // is derived from the name: "deals" gives a path ending in /deals.
        fun destination(name: String, method: ApiDestinationHttpMethod, rate: Int) = CreateApiDestinationRequest {
            this.name = name
            this.connectionArn = connectionArn
            invocationEndpoint = "https://crm.example.com/$name"
            httpMethod = method
            invocationRateLimitPerSecond = rate
        }
        // The create result already reports the state, checked here as Active before any describe
        // call.
        assertEquals(ApiDestinationState.Active, client.createApiDestination(destination("contacts", ApiDestinationHttpMethod.Post, 10)).apiDestinationState)
        client.createApiDestination(destination("deals", ApiDestinationHttpMethod.Put, 50))

        val deals = client.describeApiDestination(DescribeApiDestinationRequest { name = "deals" })
        assertEquals("https://crm.example.com/deals", deals.invocationEndpoint)
        assertEquals(ApiDestinationHttpMethod.Put, deals.httpMethod)
        assertEquals(50, deals.invocationRateLimitPerSecond)
        assertEquals(ApiDestinationState.Active, deals.apiDestinationState)
        // The described destination must point at the same connection ARN that createConnection
        // returned.
        assertEquals(connectionArn, deals.connectionArn)

        client.deleteApiDestination(DeleteApiDestinationRequest { name = "deals" })
        // After deletion, describing the same name must fail with the typed not-found exception,
        // not a plain EventBridgeException.
        assertFailsWith<ResourceNotFoundException> { client.describeApiDestination(DescribeApiDestinationRequest { name = "deals" }) }
        assertFailsWith<ResourceNotFoundException> {
            // The connection ARN below was never created in this test, so creation must fail as
            // not found; the invocation rate is not set here.
            client.createApiDestination(CreateApiDestinationRequest {
                name = "orphan"
                this.connectionArn = "arn:aws:events:us-east-1:123456789012:connection/missing/0"
                invocationEndpoint = "https://crm.example.com/orphan"
                httpMethod = ApiDestinationHttpMethod.Post
            })
        }
    }
}
