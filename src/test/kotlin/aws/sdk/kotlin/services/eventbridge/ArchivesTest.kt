/*
 * Checks the archive calls of EventBridgeClient. The test creates a bus and two archives on it,
 * one with an event pattern and 30 days of retention and one with 7 days. It describes the first
 * and compares its fields. It lists the archives by name prefix and by source ARN. It then deletes
 * one archive and expects not-found errors both for it and for an archive on a bus that does not
 * exist.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ArchiveState
import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.ListArchivesRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ArchivesTest : ClientTest() {
    @Test
    fun `creates describes lists and deletes archives`() = runBlocking<Unit> {
        // Both archives take this bus's ARN as their source, which the list by eventSourceArn
        // relies on below.
        val busArn = client.createEventBus(CreateEventBusRequest { name = "orders" }).eventBusArn
        val created = client.createArchive(CreateArchiveRequest {
            archiveName = "orders-all"
            eventSourceArn = busArn
            retentionDays = 30
            // The pattern is a raw JSON string and is expected back unchanged from describe.
            eventPattern = """{"source":["shop"]}"""
        })
        assertEquals(ArchiveState.Enabled, created.state)
        client.createArchive(CreateArchiveRequest {
            archiveName = "orders-week"
            eventSourceArn = busArn
            retentionDays = 7
        })

        val described = client.describeArchive(DescribeArchiveRequest { archiveName = "orders-all" })
        assertEquals("orders-all", described.archiveName)
        assertEquals(busArn, described.eventSourceArn)
        assertEquals("""{"source":["shop"]}""", described.eventPattern)
        assertEquals(30, described.retentionDays)
        assertEquals(ArchiveState.Enabled, described.state)

        // The result is compared as an ordered list, so the prefix filter must return orders-all
        // before orders-week.
        assertEquals(listOf("orders-all", "orders-week"), client.listArchives(ListArchivesRequest { namePrefix = "orders" }).archives!!.map { it.archiveName })
        // Filtering by source ARN must find the same two archives, since both were created on this
        // bus.
        assertEquals(2, client.listArchives(ListArchivesRequest { eventSourceArn = busArn }).archives!!.size)

        client.deleteArchive(DeleteArchiveRequest { archiveName = "orders-all" })
        // Once deleted, the archive name no longer resolves, and describe raises the typed
        // not-found exception.
        assertFailsWith<ResourceNotFoundException> { client.describeArchive(DescribeArchiveRequest { archiveName = "orders-all" }) }
        assertFailsWith<ResourceNotFoundException> {
            // The source ARN names a bus this test never created, so creating the archive must
            // fail as not found.
            client.createArchive(CreateArchiveRequest {
                archiveName = "lost"
                eventSourceArn = "arn:aws:events:us-east-1:123456789012:event-bus/missing"
            })
        }
    }
}
