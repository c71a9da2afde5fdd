/*
 * Puts a disabled rule on a custom bus, then enables and deletes it. It then checks that the
 * deleted rule, and a rule put on a bus that does not exist, are both reported as not found.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.EnableRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.PutRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import aws.sdk.kotlin.services.eventbridge.model.RuleState
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RulesTest : ClientTest() {
    @Test
    fun `puts enables and deletes a rule`() = runBlocking<Unit> {
        client.createEventBus(CreateEventBusRequest { name = "orders" })
        val ruleArn = client.putRule(PutRuleRequest {
            name = "big-orders"
            eventBusName = "orders"
            eventPattern = """{"source":["shop"],"detail":{"total":[{"numeric":[">",100]}]}}"""
            state = RuleState.Disabled
            description = "orders over 100"
        }).ruleArn
        // A rule on a bus other than default carries the bus name in its ARN, as in
        // rule/orders/big-orders. On the default bus the ARN would be rule/big-orders.
        assertEquals("arn:aws:events:us-east-1:123456789012:rule/orders/big-orders", ruleArn)

        client.enableRule(EnableRuleRequest {
            name = "big-orders"
            eventBusName = "orders"
        })
        client.deleteRule(DeleteRuleRequest {
            name = "big-orders"
            eventBusName = "orders"
        })

        // After deletion, the same name and bus find no rule.
        assertFailsWith<ResourceNotFoundException> {
            client.enableRule(EnableRuleRequest {
                name = "big-orders"
                eventBusName = "orders"
            })
        }
        // The bus is checked before any rule is created, so a missing bus fails the put itself.
        assertFailsWith<ResourceNotFoundException> {
            client.putRule(PutRuleRequest {
                name = "any"
                eventBusName = "missing"
                eventPattern = """{"source":["shop"]}"""
            })
        }
    }
}
