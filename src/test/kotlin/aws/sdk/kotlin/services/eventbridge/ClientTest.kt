/*
 * Shared base for the EventBridge client tests. stop runs after every test and closes the client
 * before the StandInService it talks to. assertFailsWith lets a test expect an exception from a
 * suspending client call.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.standin.StandInService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.assertThrows

/**
 * Each test gets a fresh stand-in service and a client pointed at it.
 */
abstract class ClientTest {
    protected val service: StandInService = StandInService.start()
    /**
     * The client's endpointUrl is taken from the service started on the line above, so field order
     * matters here.
     */
    protected val client: EventBridgeClient = EventBridgeClient { endpointUrl = service.endpointUrl }

    @AfterEach
    fun stop() {
        client.close()
        service.close()
    }

    /**
     * The function is inline and reified, so assertThrows can check against T. The call runs
     * inside runBlocking, and the caught exception is returned as T.
     */
    protected inline fun <reified T : Throwable> assertFailsWith(crossinline call: suspend () -> Unit): T =
        assertThrows<T> { runBlocking { call() } }
}
