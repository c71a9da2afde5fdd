/*
 * Implements each EventBridgeClient operation by handing its request to one private helper,
 * roundTrip. The helper serializes the input, applies AWS JSON protocol settings and User-Agent
 * settings to the new request, sends it through the client's JdkHttpEngine to the configured
 * endpoint, and deserializes the response into the operation's result type. Each public method
 * supplies a fixed operation name plus a fresh serializer and deserializer for its own request and
 * response types. Operations that pass no settings get the shared lambdas defined above the class.
 * The others pass per-operation settings objects, and the Delete and Describe objects beside this
 * class set the same values as those lambdas. State across calls is two vals, config and engine.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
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
import aws.sdk.kotlin.services.eventbridge.transform.ActivateEventSourceOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ActivateEventSourceOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.CancelReplayOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.CancelReplayOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateApiDestinationOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateApiDestinationOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateArchiveOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateArchiveOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateConnectionOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateConnectionOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateEventBusOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.CreateEventBusOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteApiDestinationOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteApiDestinationOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteArchiveOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteArchiveOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteConnectionOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteConnectionOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteEventBusOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteEventBusOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeletePartnerEventSourceOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeletePartnerEventSourceOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteRuleOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DeleteRuleOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeApiDestinationOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeApiDestinationOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeArchiveOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeArchiveOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeConnectionOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeConnectionOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeEventSourceOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.DescribeEventSourceOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.EnableRuleOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.EnableRuleOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListArchivesOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListArchivesOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListEventBusesOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListEventBusesOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListPartnerEventSourceAccountsOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListPartnerEventSourceAccountsOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListPartnerEventSourcesOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListPartnerEventSourcesOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListReplaysOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListReplaysOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.ListTargetsByRuleOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.ListTargetsByRuleOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.PutEventsOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.PutEventsOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.PutPartnerEventsOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.PutPartnerEventsOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.PutPermissionOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.PutPermissionOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.PutRuleOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.PutRuleOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.PutTargetsOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.PutTargetsOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.RemovePermissionOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.RemovePermissionOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.RemoveTargetsOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.RemoveTargetsOperationSerializer
import aws.sdk.kotlin.services.eventbridge.transform.StartReplayOperationDeserializer
import aws.sdk.kotlin.services.eventbridge.transform.StartReplayOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize

/**
 * The User-Agent every operation sends.
 */
internal val awsUserAgentMetadata: String = "eventbridge-kotlin-client/0.1.0"

/**
 * The protocol and user-agent settings of the operations that have no settings objects of their own.
 */
private val sharedAwsJsonProtocol: (AwsJsonProtocol.Config) -> Unit = {
    it.serviceShapeName = "AWSEvents"
    it.version = "1.1"
}
/**
 * Writes only staticMetadata, and uses the same awsUserAgentMetadata string that the Delete and
 * Describe UserAgentSettings objects beside this class assign, so those operations and the
 * defaulted ones get equal User-Agent metadata.
 */
private val sharedUserAgent: (UserAgent.Config) -> Unit = { it.staticMetadata = awsUserAgentMetadata }

/**
 * Built by EventBridgeClient's companion invoke from a finished Config, so config.endpointUrl is
 * already non-null here. Each method reads that URL again on every call, and nothing from one
 * operation is kept for the next.
 */
internal class DefaultEventBridgeClient(override val config: EventBridgeClient.Config) : EventBridgeClient {
    /**
     * One engine per client instance, created when the client is constructed and reused by every
     * call through roundTrip.
     */
    private val engine = JdkHttpEngine()

    /**
     * Takes the shared protocol and User-Agent defaults. The example calls this for "orders" and
     * "payments", then a third time for "orders" inside a try that catches EventBridgeException.
     */
    override suspend fun createEventBus(input: CreateEventBusRequest): CreateEventBusResponse =
        roundTrip("CreateEventBus", input, CreateEventBusOperationSerializer(), CreateEventBusOperationDeserializer())

    /**
     * Shared defaults. The deserialized response exposes eventBuses, which the example treats as
     * nullable and walks with ?.forEach.
     */
    override suspend fun listEventBuses(input: ListEventBusesRequest): ListEventBusesResponse =
        roundTrip("ListEventBuses", input, ListEventBusesOperationSerializer(), ListEventBusesOperationDeserializer())

    /**
     * Passes the DeleteEventBus settings objects, which set service shape "AWSEvents", version
     * "1.1" and awsUserAgentMetadata, the same values as the defaults, so the request is
     * configured as a four-argument call would configure it.
     */
    override suspend fun deleteEventBus(input: DeleteEventBusRequest): DeleteEventBusResponse =
        roundTrip("DeleteEventBus", input, DeleteEventBusOperationSerializer(), DeleteEventBusOperationDeserializer(),
            DeleteEventBusAwsJsonProtocolSettings, DeleteEventBusUserAgentSettings)

    /**
     * Passes its own PutPermission settings objects in place of the shared defaults; whatever they
     * set is applied to the request before it is sent.
     */
    override suspend fun putPermission(input: PutPermissionRequest): PutPermissionResponse =
        roundTrip("PutPermission", input, PutPermissionOperationSerializer(), PutPermissionOperationDeserializer(),
            PutPermissionAwsJsonProtocolSettings, PutPermissionUserAgentSettings)

    /**
     * Uses the RemovePermission settings objects rather than the shared lambdas, applied in the
     * same order as every other call.
     */
    override suspend fun removePermission(input: RemovePermissionRequest): RemovePermissionResponse =
        roundTrip("RemovePermission", input, RemovePermissionOperationSerializer(), RemovePermissionOperationDeserializer(),
            RemovePermissionAwsJsonProtocolSettings, RemovePermissionUserAgentSettings)

    /**
     * Uses the PutRule settings objects for both the protocol and the User-Agent step.
     */
    override suspend fun putRule(input: PutRuleRequest): PutRuleResponse =
        roundTrip("PutRule", input, PutRuleOperationSerializer(), PutRuleOperationDeserializer(),
            PutRuleAwsJsonProtocolSettings, PutRuleUserAgentSettings)

    /**
     * Four arguments, so both settings steps fall back to the shared lambdas.
     */
    override suspend fun enableRule(input: EnableRuleRequest): EnableRuleResponse =
        roundTrip("EnableRule", input, EnableRuleOperationSerializer(), EnableRuleOperationDeserializer())

    /**
     * The DeleteRule settings objects assign the same values as the shared defaults.
     */
    override suspend fun deleteRule(input: DeleteRuleRequest): DeleteRuleResponse =
        roundTrip("DeleteRule", input, DeleteRuleOperationSerializer(), DeleteRuleOperationDeserializer(),
            DeleteRuleAwsJsonProtocolSettings, DeleteRuleUserAgentSettings)

    /**
     * Uses the PutTargets settings objects in place of the shared lambdas.
     */
    override suspend fun putTargets(input: PutTargetsRequest): PutTargetsResponse =
        roundTrip("PutTargets", input, PutTargetsOperationSerializer(), PutTargetsOperationDeserializer(),
            PutTargetsAwsJsonProtocolSettings, PutTargetsUserAgentSettings)

    /**
     * Uses the ListTargetsByRule settings objects in place of the shared lambdas.
     */
    override suspend fun listTargetsByRule(input: ListTargetsByRuleRequest): ListTargetsByRuleResponse =
        roundTrip("ListTargetsByRule", input, ListTargetsByRuleOperationSerializer(), ListTargetsByRuleOperationDeserializer(),
            ListTargetsByRuleAwsJsonProtocolSettings, ListTargetsByRuleUserAgentSettings)

    /**
     * Uses the RemoveTargets settings objects in place of the shared lambdas.
     */
    override suspend fun removeTargets(input: RemoveTargetsRequest): RemoveTargetsResponse =
        roundTrip("RemoveTargets", input, RemoveTargetsOperationSerializer(), RemoveTargetsOperationDeserializer(),
            RemoveTargetsAwsJsonProtocolSettings, RemoveTargetsUserAgentSettings)

    /**
     * Uses the PutEvents settings objects in place of the shared lambdas.
     */
    override suspend fun putEvents(input: PutEventsRequest): PutEventsResponse =
        roundTrip("PutEvents", input, PutEventsOperationSerializer(), PutEventsOperationDeserializer(),
            PutEventsAwsJsonProtocolSettings, PutEventsUserAgentSettings)

    /**
     * Uses the PutPartnerEvents settings objects in place of the shared lambdas.
     */
    override suspend fun putPartnerEvents(input: PutPartnerEventsRequest): PutPartnerEventsResponse =
        roundTrip("PutPartnerEvents", input, PutPartnerEventsOperationSerializer(), PutPartnerEventsOperationDeserializer(),
            PutPartnerEventsAwsJsonProtocolSettings, PutPartnerEventsUserAgentSettings)

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun createArchive(input: CreateArchiveRequest): CreateArchiveResponse =
        roundTrip("CreateArchive", input, CreateArchiveOperationSerializer(), CreateArchiveOperationDeserializer())

    /**
     * The DescribeArchive settings objects assign the same values as the shared defaults.
     */
    override suspend fun describeArchive(input: DescribeArchiveRequest): DescribeArchiveResponse =
        roundTrip("DescribeArchive", input, DescribeArchiveOperationSerializer(), DescribeArchiveOperationDeserializer(),
            DescribeArchiveAwsJsonProtocolSettings, DescribeArchiveUserAgentSettings)

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun listArchives(input: ListArchivesRequest): ListArchivesResponse =
        roundTrip("ListArchives", input, ListArchivesOperationSerializer(), ListArchivesOperationDeserializer())

    /**
     * The DeleteArchive settings objects assign the same values as the shared defaults.
     */
    override suspend fun deleteArchive(input: DeleteArchiveRequest): DeleteArchiveResponse =
        roundTrip("DeleteArchive", input, DeleteArchiveOperationSerializer(), DeleteArchiveOperationDeserializer(),
            DeleteArchiveAwsJsonProtocolSettings, DeleteArchiveUserAgentSettings)

    /**
     * Uses the StartReplay settings objects in place of the shared lambdas.
     */
    override suspend fun startReplay(input: StartReplayRequest): StartReplayResponse =
        roundTrip("StartReplay", input, StartReplayOperationSerializer(), StartReplayOperationDeserializer(),
            StartReplayAwsJsonProtocolSettings, StartReplayUserAgentSettings)

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun listReplays(input: ListReplaysRequest): ListReplaysResponse =
        roundTrip("ListReplays", input, ListReplaysOperationSerializer(), ListReplaysOperationDeserializer())

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun cancelReplay(input: CancelReplayRequest): CancelReplayResponse =
        roundTrip("CancelReplay", input, CancelReplayOperationSerializer(), CancelReplayOperationDeserializer())

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun createConnection(input: CreateConnectionRequest): CreateConnectionResponse =
        roundTrip("CreateConnection", input, CreateConnectionOperationSerializer(), CreateConnectionOperationDeserializer())

    /**
     * The DescribeConnection settings objects assign the same values as the shared defaults.
     */
    override suspend fun describeConnection(input: DescribeConnectionRequest): DescribeConnectionResponse =
        roundTrip("DescribeConnection", input, DescribeConnectionOperationSerializer(), DescribeConnectionOperationDeserializer(),
            DescribeConnectionAwsJsonProtocolSettings, DescribeConnectionUserAgentSettings)

    /**
     * The DeleteConnection settings objects assign the same values as the shared defaults.
     */
    override suspend fun deleteConnection(input: DeleteConnectionRequest): DeleteConnectionResponse =
        roundTrip("DeleteConnection", input, DeleteConnectionOperationSerializer(), DeleteConnectionOperationDeserializer(),
            DeleteConnectionAwsJsonProtocolSettings, DeleteConnectionUserAgentSettings)

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun createApiDestination(input: CreateApiDestinationRequest): CreateApiDestinationResponse =
        roundTrip("CreateApiDestination", input, CreateApiDestinationOperationSerializer(), CreateApiDestinationOperationDeserializer())

    /**
     * The DescribeApiDestination settings objects assign the same values as the shared defaults.
     */
    override suspend fun describeApiDestination(input: DescribeApiDestinationRequest): DescribeApiDestinationResponse =
        roundTrip("DescribeApiDestination", input, DescribeApiDestinationOperationSerializer(), DescribeApiDestinationOperationDeserializer(),
            DescribeApiDestinationAwsJsonProtocolSettings, DescribeApiDestinationUserAgentSettings)

    /**
     * The DeleteApiDestination settings objects assign the same values as the shared defaults.
     */
    override suspend fun deleteApiDestination(input: DeleteApiDestinationRequest): DeleteApiDestinationResponse =
        roundTrip("DeleteApiDestination", input, DeleteApiDestinationOperationSerializer(), DeleteApiDestinationOperationDeserializer(),
            DeleteApiDestinationAwsJsonProtocolSettings, DeleteApiDestinationUserAgentSettings)

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun describeEventSource(input: DescribeEventSourceRequest): DescribeEventSourceResponse =
        roundTrip("DescribeEventSource", input, DescribeEventSourceOperationSerializer(), DescribeEventSourceOperationDeserializer())

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun activateEventSource(input: ActivateEventSourceRequest): ActivateEventSourceResponse =
        roundTrip("ActivateEventSource", input, ActivateEventSourceOperationSerializer(), ActivateEventSourceOperationDeserializer())

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun listPartnerEventSources(input: ListPartnerEventSourcesRequest): ListPartnerEventSourcesResponse =
        roundTrip("ListPartnerEventSources", input, ListPartnerEventSourcesOperationSerializer(), ListPartnerEventSourcesOperationDeserializer())

    /**
     * Shared defaults for both settings steps.
     */
    override suspend fun listPartnerEventSourceAccounts(input: ListPartnerEventSourceAccountsRequest): ListPartnerEventSourceAccountsResponse =
        roundTrip("ListPartnerEventSourceAccounts", input, ListPartnerEventSourceAccountsOperationSerializer(), ListPartnerEventSourceAccountsOperationDeserializer())

    /**
     * The DeletePartnerEventSource settings objects assign the same values as the shared defaults.
     */
    override suspend fun deletePartnerEventSource(input: DeletePartnerEventSourceRequest): DeletePartnerEventSourceResponse =
        roundTrip("DeletePartnerEventSource", input, DeletePartnerEventSourceOperationSerializer(), DeletePartnerEventSourceOperationDeserializer(),
            DeletePartnerEventSourceAwsJsonProtocolSettings, DeletePartnerEventSourceUserAgentSettings)

    private suspend fun <I, O> roundTrip(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        protocol: (AwsJsonProtocol.Config) -> Unit = sharedAwsJsonProtocol,
        userAgent: (UserAgent.Config) -> Unit = sharedUserAgent,
    ): O {
        // A new context per call; the same instance goes to serialize and later to deserialize, so
        // both halves of one call share it and separate calls never do.
        val context = ExecutionContext()
        // Serialization comes first because the two install steps below act on the request it
        // returns.
        val request = serializer.serialize(context, input)
        // A fresh Config is created per call and the settings function is run on it with apply
        // before install, so one call's settings cannot carry into another. For createEventBus
        // this gives serviceShapeName "AWSEvents", version "1.1" and operation name
        // "CreateEventBus".
        AwsJsonProtocol.Config().apply(protocol).install(request, operationName)
        // Same pattern for the User-Agent config, installed after the protocol settings on the
        // same request.
        UserAgent.Config().apply(userAgent).install(request)
        // The request goes to config.endpointUrl, and the engine's response is handed straight to
        // the deserializer with the same context; the deserialized value is the method's result.
        return deserializer.deserialize(context, engine.roundTrip(config.endpointUrl, request))
    }

    /**
     * Closeable requires it; the body is empty, so close does no work and the client keeps no
     * closed flag.
     */
    override fun close() {}
}
