/*
 * Starts two replays from one archive of a bus, cancels one of them, and checks listing by name
 * prefix and by state. It also checks the errors for an unknown replay and for a replay name
 * already in use. A bus and an archive on it must exist first, because the service rejects a
 * replay whose source archive it does not know.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.CancelReplayRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.ListReplaysRequest
import aws.sdk.kotlin.services.eventbridge.model.ReplayState
import aws.sdk.kotlin.services.eventbridge.model.ResourceAlreadyExistsException
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import aws.sdk.kotlin.services.eventbridge.model.StartReplayRequest
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ReplaysTest : ClientTest() {
    @Test
    fun `starts lists and cancels replays`() = runBlocking<Unit> {
        val busArn = client.createEventBus(CreateEventBusRequest { name = "orders" }).eventBusArn
        val archiveArn = client.createArchive(CreateArchiveRequest {
            archiveName = "orders-all"
            eventSourceArn = busArn
        }).archiveArn
        // Every replay started through this helper shares the archive, the time window and the
        // destination, and differs only in its name.
        suspend fun start(name: String) = client.startReplay(StartReplayRequest {
            replayName = name
            eventSourceArn = archiveArn
            eventStartTime = Instant.fromEpochSeconds("1700000000")
            // The half second in the end time must come back unchanged in the listing below, which
            // shows that the fraction survives both the request and the response.
            eventEndTime = Instant.fromEpochSeconds("1700086400.5")
            destination {
                arn = busArn
                filterArns = listOf("arn:aws:events:us-east-1:123456789012:rule/orders/big-orders")
            }
        })
        assertEquals(ReplayState.Starting, start("monday").state)
        assertEquals(ReplayState.Starting, start("tuesday").state)

        val cancelled = client.cancelReplay(CancelReplayRequest { replayName = "monday" })
        assertEquals(ReplayState.Cancelling, cancelled.state)

        val byPrefix = client.listReplays(ListReplaysRequest { namePrefix = "mon" }).replays!!.single()
        assertEquals("monday", byPrefix.replayName)
        assertEquals(Instant.fromEpochSeconds("1700086400.5"), byPrefix.eventEndTime)
        // Cancelling moved "monday" to CANCELLING, so filtering by STARTING leaves only "tuesday".
        assertEquals(listOf("tuesday"), client.listReplays(ListReplaysRequest { state = ReplayState.Starting }).replays!!.map { it.replayName })

        assertFailsWith<ResourceNotFoundException> { client.cancelReplay(CancelReplayRequest { replayName = "sunday" }) }
        assertFailsWith<ResourceAlreadyExistsException> { start("tuesday") }
    }
}
