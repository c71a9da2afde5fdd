/*
 * Grants two permissions on one bus, one to a single account and one to any principal within an
 * organization. It then removes one of them by statement id and checks the bus's policy text after
 * each step. Removing the same id a second time must fail.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.Condition
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
import aws.sdk.kotlin.services.eventbridge.model.PutPermissionRequest
import aws.sdk.kotlin.services.eventbridge.model.RemovePermissionRequest
import aws.sdk.kotlin.services.eventbridge.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PermissionsTest : ClientTest() {
    /**
     * single() and !! throw unless exactly one bus matches and that bus has a policy, so this may
     * only run after a permission has been put.
     */
    private suspend fun policy() = client.listEventBuses(ListEventBusesRequest { namePrefix = "orders" }).eventBuses!!.single().policy!!

    @Test
    fun `grants and removes permissions on a bus`() = runBlocking<Unit> {
        client.createEventBus(CreateEventBusRequest { name = "orders" })
        client.putPermission(PutPermissionRequest {
            eventBusName = "orders"
            action = "events:PutEvents"
            principal = "111122223333"
            statementId = "partner-account"
        })
        client.putPermission(PutPermissionRequest {
            eventBusName = "orders"
            action = "events:PutEvents"
            principal = "*"
            statementId = "whole-org"
            condition = Condition {
                type = "StringEquals"
                key = "aws:PrincipalOrgID"
                value = "o-1234567890"
            }
        })
        // Each Sid is matched together with its quotes, so that a statement id cannot match as
        // part of some other value.
        assertTrue(policy().contains("\"partner-account\"") && policy().contains("\"whole-org\""))
        assertTrue(policy().contains("o-1234567890"))

        client.removePermission(RemovePermissionRequest {
            eventBusName = "orders"
            statementId = "partner-account"
        })
        assertFalse(policy().contains("\"partner-account\""))
        assertTrue(policy().contains("\"whole-org\""))

        // The statement is already gone, so the service finds no matching Sid and answers
        // ResourceNotFoundException.
        assertFailsWith<ResourceNotFoundException> {
            client.removePermission(RemovePermissionRequest {
                eventBusName = "orders"
                statementId = "partner-account"
            })
        }
    }
}
