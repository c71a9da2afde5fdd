// Example: event buses against the stand-in service. Run it with `mvn -B -q compile exec:java`.
package example

import aws.sdk.kotlin.services.eventbridge.EventBridgeClient
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.EventBridgeException
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
import aws.sdk.kotlin.services.eventbridge.standin.StandInService

suspend fun main() {
    // The use blocks are nested, so the client closes before the service, and both close even if a
    // call throws.
    StandInService.start().use { service ->
        EventBridgeClient { endpointUrl = service.endpointUrl }.use { client ->
            for (name in listOf("orders", "payments")) {
                // Creates the two buses in list order and prints the ARN from each response.
                println("created " + client.createEventBus(CreateEventBusRequest { this.name = name }).eventBusArn)
            }
            // Local suspend helper; with ?.forEach, a null eventBuses list prints nothing under
            // the heading.
            suspend fun printBuses() = client.listEventBuses(ListEventBusesRequest {}).eventBuses?.forEach { println("  ${it.name}  ${it.arn}") }
            println("buses:")
            printBuses()
            // Deletes by name between the two listings so their output can be compared.
            client.deleteEventBus(DeleteEventBusRequest { name = "payments" })
            println("deleted payments; buses:")
            printBuses()
            try {
                // Repeats the first create; only EventBridgeException is caught, so any other
                // exception ends main.
                client.createEventBus(CreateEventBusRequest { name = "orders" })
            } catch (e: EventBridgeException) {
                println("creating orders again: ${e::class.simpleName} (${e.errorCode}): ${e.message}")
            }
        }
    }
}
