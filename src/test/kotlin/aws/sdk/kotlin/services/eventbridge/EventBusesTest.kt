/*
 * Drives the event-bus operations of the generated client through the shared client and service
 * fixtures. Buses are created, listed by name prefix and deleted, and error responses must surface
 * as the modeled exception when the code has one and as the base EventBridgeException otherwise.
 * The last test does not use the fixtures: it starts its own loopback server, which answers every
 * request with an HTML 502, so that the client's error reader meets a body that is not JSON.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceAlreadyExistsException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue

class EventBusesTest : ClientTest() {
    /**
     * Keeps the names in the order the service lists them. StandInService sorts bus names before
     * filtering by prefix, which is why the expected lists below are alphabetical.
     */
    private suspend fun busNames(prefix: String) =
        client.listEventBuses(ListEventBusesRequest { namePrefix = prefix }).eventBuses!!.map { it.name }

    @Test
    fun `creates lists and deletes event buses`() = runBlocking<Unit> {
        val arn = client.createEventBus(CreateEventBusRequest { name = "orders" }).eventBusArn
        client.createEventBus(CreateEventBusRequest { name = "orders-eu" })
        client.createEventBus(CreateEventBusRequest { name = "payments" })
        assertEquals("arn:aws:events:us-east-1:123456789012:event-bus/orders", arn)
        // The prefix "orders" also matches "orders-eu", but it does not match "payments" or the
        // built-in "default" bus.
        assertEquals(listOf("orders", "orders-eu"), busNames("orders"))

        client.deleteEventBus(DeleteEventBusRequest { name = "orders" })
        assertEquals(listOf("orders-eu"), busNames("orders"))
    }

    @Test
    fun `service errors become the modeled exception or EventBridgeException`() = runBlocking<Unit> {
        client.createEventBus(CreateEventBusRequest { name = "orders" })
        val exists = assertFailsWith<ResourceAlreadyExistsException> { client.createEventBus(CreateEventBusRequest { name = "orders" }) }
        assertEquals("ResourceAlreadyExistsException", exists.errorCode)
        assertEquals("EventBus orders already exists.", exists.message)

        // Limit 0 falls outside 1..100, so the service answers ValidationException. No modeled
        // exception has that code, and the next line checks the exact class because
        // assertFailsWith also accepts subclasses.
        val invalid = assertFailsWith<EventBridgeException> { client.listEventBuses(ListEventBusesRequest { limit = 0 }) }
        assertEquals(EventBridgeException::class, invalid::class)
        assertEquals("ValidationException", invalid.errorCode)
        assertEquals(invalid.errorMessage, invalid.message)
    }

    @Test
    fun `an error body that is not JSON cannot be parsed`() {
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // the endpoint URL is built.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>Bad Gateway</html>".toByteArray()
            exchange.sendResponseHeaders(502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val other = EventBridgeClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }
            val error = assertFailsWith<EventBridgeException> { other.deleteEventBus(DeleteEventBusRequest { name = "x" }) }
            assertEquals("Failed to parse response as 'awsJson1_1' error", error.message)
            assertTrue(error.cause != null)
        } finally {
            // stop(0) runs even when an assertion fails, so the server and its port are released.
            server.stop(0)
        }
    }
}
