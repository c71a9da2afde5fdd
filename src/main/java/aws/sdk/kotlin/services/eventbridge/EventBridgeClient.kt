/*
 * Declares the public client for the service: a Closeable with one suspend function per operation,
 * each taking its request model and returning its response model. A client is made by calling the
 * companion object with a builder block. Invoke runs the block on a new Config.Builder, builds a
 * Config, and wraps it in DefaultEventBridgeClient. Building throws IllegalArgumentException when
 * the block leaves endpointUrl null, so no client is created without an endpoint. The config a
 * client was built with stays readable through its config property.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.services.eventbridge.model.ActivateEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.ActivateEventSourceResponse
import aws.sdk.kotlin.services.eventbridge.model.CancelReplayRequest
import aws.sdk.kotlin.services.eventbridge.model.CancelReplayResponse
import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateApiDestinationResponse
import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateArchiveResponse
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateConnectionResponse
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.CreateEventBusResponse
import aws.sdk.kotlin.services.eventbridge.model.DeleteApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteApiDestinationResponse
import aws.sdk.kotlin.services.eventbridge.model.DeleteArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteArchiveResponse
import aws.sdk.kotlin.services.eventbridge.model.DeleteConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteConnectionResponse
import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteEventBusResponse
import aws.sdk.kotlin.services.eventbridge.model.DeletePartnerEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.DeletePartnerEventSourceResponse
import aws.sdk.kotlin.services.eventbridge.model.DeleteRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.DeleteRuleResponse
import aws.sdk.kotlin.services.eventbridge.model.DescribeApiDestinationRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeApiDestinationResponse
import aws.sdk.kotlin.services.eventbridge.model.DescribeArchiveRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeArchiveResponse
import aws.sdk.kotlin.services.eventbridge.model.DescribeConnectionRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeConnectionResponse
import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceRequest
import aws.sdk.kotlin.services.eventbridge.model.DescribeEventSourceResponse
import aws.sdk.kotlin.services.eventbridge.model.EnableRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.EnableRuleResponse
import aws.sdk.kotlin.services.eventbridge.model.ListArchivesRequest
import aws.sdk.kotlin.services.eventbridge.model.ListArchivesResponse
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesRequest
import aws.sdk.kotlin.services.eventbridge.model.ListEventBusesResponse
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsRequest
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsResponse
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesRequest
import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourcesResponse
import aws.sdk.kotlin.services.eventbridge.model.ListReplaysRequest
import aws.sdk.kotlin.services.eventbridge.model.ListReplaysResponse
import aws.sdk.kotlin.services.eventbridge.model.ListTargetsByRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.ListTargetsByRuleResponse
import aws.sdk.kotlin.services.eventbridge.model.PutEventsRequest
import aws.sdk.kotlin.services.eventbridge.model.PutEventsResponse
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsRequest
import aws.sdk.kotlin.services.eventbridge.model.PutPartnerEventsResponse
import aws.sdk.kotlin.services.eventbridge.model.PutPermissionRequest
import aws.sdk.kotlin.services.eventbridge.model.PutPermissionResponse
import aws.sdk.kotlin.services.eventbridge.model.PutRuleRequest
import aws.sdk.kotlin.services.eventbridge.model.PutRuleResponse
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsRequest
import aws.sdk.kotlin.services.eventbridge.model.PutTargetsResponse
import aws.sdk.kotlin.services.eventbridge.model.RemovePermissionRequest
import aws.sdk.kotlin.services.eventbridge.model.RemovePermissionResponse
import aws.sdk.kotlin.services.eventbridge.model.RemoveTargetsRequest
import aws.sdk.kotlin.services.eventbridge.model.RemoveTargetsResponse
import aws.sdk.kotlin.services.eventbridge.model.StartReplayRequest
import aws.sdk.kotlin.services.eventbridge.model.StartReplayResponse
import java.io.Closeable

/**
 * The client callers use: one call per operation of the service. A failed call throws the modeled
 * exception for the service's error code, or EventBridgeException for any other.
 */
public interface EventBridgeClient : Closeable {
    /**
     * The Config from construction; DefaultEventBridgeClient reads endpointUrl from it on every
     * call, and since its only property is a val it cannot change after the client is made.
     */
    public val config: Config

    /**
     * Declaring invoke as an operator on the companion lets callers write EventBridgeClient { ...
     * } like a constructor call while the implementing class stays internal.
     */
    public companion object {
        /**
         * Makes a client, e.g. `EventBridgeClient { endpointUrl = "http://127.0.0.1:4010" }`.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): EventBridgeClient =
            DefaultEventBridgeClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor means a Config comes only from Builder.build, and the endpointUrl
     * check runs in the property initializer during construction. Example: a block that never sets
     * endpointUrl leaves it null, requireNotNull throws IllegalArgumentException with "endpointUrl
     * is required", and invoke returns no client.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * Where every request is sent.
         */
        public val endpointUrl: String = requireNotNull(builder.endpointUrl) { "endpointUrl is required" }

        /**
         * Mutable holder filled by the invoke block; the value is copied into Config's val when
         * build runs, so changing the builder afterwards does not affect a Config already built.
         */
        public class Builder {
            /**
             * Starts null and is the builder's only setting; any non-null string is accepted, with
             * no check of its form here.
             */
            public var endpointUrl: String? = null

            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    /**
     * Each operation suspends while the request is sent and the response read; in
     * DefaultEventBridgeClient a failure from serializing, sending or deserializing is thrown from
     * the call itself.
     */
    public suspend fun createEventBus(input: CreateEventBusRequest): CreateEventBusResponse

    /**
     * The example calls this with an empty request and prints each returned bus's name and ARN.
     */
    public suspend fun listEventBuses(input: ListEventBusesRequest): ListEventBusesResponse

    /**
     * Takes the bus name in the request, as in the example's deletion of "payments".
     */
    public suspend fun deleteEventBus(input: DeleteEventBusRequest): DeleteEventBusResponse

    public suspend fun putPermission(input: PutPermissionRequest): PutPermissionResponse

    public suspend fun removePermission(input: RemovePermissionRequest): RemovePermissionResponse

    public suspend fun putRule(input: PutRuleRequest): PutRuleResponse

    public suspend fun enableRule(input: EnableRuleRequest): EnableRuleResponse

    public suspend fun deleteRule(input: DeleteRuleRequest): DeleteRuleResponse

    public suspend fun putTargets(input: PutTargetsRequest): PutTargetsResponse

    public suspend fun listTargetsByRule(input: ListTargetsByRuleRequest): ListTargetsByRuleResponse

    public suspend fun removeTargets(input: RemoveTargetsRequest): RemoveTargetsResponse

    public suspend fun putEvents(input: PutEventsRequest): PutEventsResponse

    public suspend fun putPartnerEvents(input: PutPartnerEventsRequest): PutPartnerEventsResponse

    public suspend fun createArchive(input: CreateArchiveRequest): CreateArchiveResponse

    public suspend fun describeArchive(input: DescribeArchiveRequest): DescribeArchiveResponse

    public suspend fun listArchives(input: ListArchivesRequest): ListArchivesResponse

    public suspend fun deleteArchive(input: DeleteArchiveRequest): DeleteArchiveResponse

    public suspend fun startReplay(input: StartReplayRequest): StartReplayResponse

    public suspend fun listReplays(input: ListReplaysRequest): ListReplaysResponse

    public suspend fun cancelReplay(input: CancelReplayRequest): CancelReplayResponse

    public suspend fun createConnection(input: CreateConnectionRequest): CreateConnectionResponse

    public suspend fun describeConnection(input: DescribeConnectionRequest): DescribeConnectionResponse

    public suspend fun deleteConnection(input: DeleteConnectionRequest): DeleteConnectionResponse

    public suspend fun createApiDestination(input: CreateApiDestinationRequest): CreateApiDestinationResponse

    public suspend fun describeApiDestination(input: DescribeApiDestinationRequest): DescribeApiDestinationResponse

    public suspend fun deleteApiDestination(input: DeleteApiDestinationRequest): DeleteApiDestinationResponse

    public suspend fun describeEventSource(input: DescribeEventSourceRequest): DescribeEventSourceResponse

    public suspend fun activateEventSource(input: ActivateEventSourceRequest): ActivateEventSourceResponse

    public suspend fun listPartnerEventSources(input: ListPartnerEventSourcesRequest): ListPartnerEventSourcesResponse

    public suspend fun listPartnerEventSourceAccounts(input: ListPartnerEventSourceAccountsRequest): ListPartnerEventSourceAccountsResponse

    /**
     * Adding an operation to this interface means adding its implementation to
     * DefaultEventBridgeClient, which does not compile until every declared function is
     * overridden.
     */
    public suspend fun deletePartnerEventSource(input: DeletePartnerEventSourceRequest): DeletePartnerEventSourceResponse
}
