/*
 * Covers the partner event source operations against sources registered directly on the service:
 * listing them by prefix, listing the accounts of one source, describing and activating it, and
 * deleting it for a single account. The orders source gets two accounts so that deleting one can
 * be seen to leave the other in place.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ActivateEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.DeletePartnerEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.EventSourceState
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsRequest
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PartnerEventSourcesTest : ClientTest() {
    private val orders = "aws.partner/saas.example/orders"

    private suspend fun accounts() =
        client.listPartnerEventSourceAccounts(ListPartnerEventSourceAccountsRequest { eventSourceName = orders }).partnerEventSourceAccounts!!.map { it.account }

    @Test
    fun `lists describes activates and deletes partner event sources`() = runBlocking<Unit> {
        // Registering the same name a second time adds a second account to the one source. The
        // third name lies outside the "aws.partner/saas.example" prefix that is listed below.
        service.registerPartnerEventSource(orders, "123456789012")
        service.registerPartnerEventSource(orders, "210987654321")
        service.registerPartnerEventSource("aws.partner/other.example/leads", "123456789012")

        val listed = client.listPartnerEventSources(ListPartnerEventSourcesRequest { namePrefix = "aws.partner/saas.example" })
        assertEquals(listOf(orders), listed.partnerEventSources!!.map { it.name })
        assertEquals(listOf("123456789012", "210987654321"), accounts())

        // A new registration starts out PENDING. createdBy is the path segment after
        // "aws.partner/", which here is "saas.example".
        val pending = client.describeEventSource(DescribeEventSourceRequest { name = orders })
        assertEquals(EventSourceState.Pending, pending.state)
        assertEquals("saas.example", pending.createdBy)
        client.activateEventSource(ActivateEventSourceRequest { name = orders })
        assertEquals(EventSourceState.Active, client.describeEventSource(DescribeEventSourceRequest { name = orders }).state)

        // One account goes and the source stays, because StandInService drops a source only once
        // its last account is removed.
        client.deletePartnerEventSource(DeletePartnerEventSourceRequest { name = orders; account = "210987654321" })
        assertEquals(listOf("123456789012"), accounts())

        assertFailsWith<ResourceNotFoundException> {
            client.describeEventSource(DescribeEventSourceRequest { name = "aws.partner/saas.example/missing" })
        }
    }
}
