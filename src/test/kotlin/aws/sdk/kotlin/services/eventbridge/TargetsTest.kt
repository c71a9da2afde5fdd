/*
 * Puts two targets on a rule of the default bus and lists them. It then removes one of them
 * together with an id that does not exist. The unknown id must be reported per entry, while an
 * unknown rule must fail the whole call.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ListTargetsByRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.PutRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsRequest
import aws.sdk.kotlin.services.eventbridge.model.RemoveTargetsRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import aws.sdk.kotlin.services.eventbridge.model.Target
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TargetsTest : ClientTest() {
    /**
     * No bus name is sent, so the rule is looked up on the default bus.
     */
    private suspend fun targetIdsAndArns(rule: String) = client.listTargetsByRule(ListTargetsByRuleRequest { this.rule = rule }).targets!!.map { it.id to it.arn }

    @Test
    fun `puts lists and removes targets of a rule`() = runBlocking<Unit> {
        client.putRule(PutRuleRequest {
            name = "orders"
            eventPattern = """{"source":["shop"]}"""
        })
        val put = client.putTargets(PutTargetsRequest {
            rule = "orders"
            targets = listOf(
                Target { id = "queue"; arn = "arn:aws:sqs:us-east-1:123456789012:orders" },
                Target { id = "log"; arn = "arn:aws:logs:us-east-1:123456789012:log-group:orders" },
            )
        })
        assertEquals(0, put.failedEntryCount)
        // Targets are listed in the order they were put, because the service keeps them in
        // insertion order.
        assertEquals(listOf("queue", "log"), targetIdsAndArns("orders").map { it.first })

        val removed = client.removeTargets(RemoveTargetsRequest {
            rule = "orders"
            ids = listOf("queue", "missing")
        })
        // Only "missing" fails. "queue" is removed, which leaves one target.
        assertEquals(1, removed.failedEntryCount)
        assertEquals("missing", removed.failedEntries!!.single().targetId)
        assertEquals(listOf("log" to "arn:aws:logs:us-east-1:123456789012:log-group:orders"), targetIdsAndArns("orders"))

        assertFailsWith<ResourceNotFoundException> { targetIdsAndArns("no-such-rule") }
    }
}
