/*
 * Checks that PutEvents and PutPartnerEvents report failures per entry instead of failing the
 * whole call. Each request mixes accepted entries with one that must fail, and the response must
 * count and mark just that one.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.PutEventsRequest
import aws.sdk.kotlin.services.eventbridge.model.PutEventsRequestEntry
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsRequest
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsRequestEntry
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class EventsTest : ClientTest() {
    @Test
    fun `sends events and partner events`() = runBlocking<Unit> {
        client.createEventBus(CreateEventBusRequest { name = "orders" })
        val sent = client.putEvents(PutEventsRequest {
            entries = listOf(
                PutEventsRequestEntry { source = "shop"; detailType = "OrderPlaced"; detail = """{"id":1}"""; eventBusName = "orders" },
                PutEventsRequestEntry { source = "shop"; detailType = "OrderPlaced"; detail = """{"id":2}"""; eventBusName = "orders" },
                PutEventsRequestEntry { source = "shop"; detailType = "OrderPlaced"; eventBusName = "orders" },
            )
        })
        // The third entry has no Detail, so StandInService's eventResults gives it InvalidArgument
        // and no EventId, while the other two get random UUIDs. FailedEntryCount counts the
        // entries that carry an ErrorCode, which is 1 here.
        assertEquals(1, sent.failedEntryCount)
        assertNotNull(sent.entries!![0].eventId)
        assertNotNull(sent.entries!![1].eventId)
        assertNull(sent.entries!![2].eventId)
        assertNotNull(sent.entries!![2].errorCode)

        // StandInService has no handler that creates a partner source, so the source is registered
        // on the service directly. The second entry's source is never registered and fails with
        // NotFound.
        service.registerPartnerEventSource("aws.partner/saas.example/orders", "123456789012")
        val partner = client.putPartnerEvents(PutPartnerEventsRequest {
            entries = listOf(
                PutPartnerEventsRequestEntry { source = "aws.partner/saas.example/orders"; detailType = "Signup"; detail = "{}" },
                PutPartnerEventsRequestEntry { source = "aws.partner/saas.example/unknown"; detailType = "Signup"; detail = "{}" },
            )
        })
        assertEquals(1, partner.failedEntryCount)
        assertNotNull(partner.entries!![0].eventId)
        assertNotNull(partner.entries!![1].errorCode)
    }
}
