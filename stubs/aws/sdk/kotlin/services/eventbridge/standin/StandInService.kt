// Stand-in for the event-bus service: an in-memory HTTP server on loopback for tests and the example.

package aws.sdk.kotlin.services.eventbridge.standin

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID

public class StandInService private constructor(private val region: String, private val account: String) : AutoCloseable {
    private class ServiceError(val code: String, override val message: String) : RuntimeException(message)

    private class Rule(val arn: String) {
        var eventPattern: String? = null
        var scheduleExpression: String? = null
        var state: String = "ENABLED"
        var description: String? = null
        val targets = LinkedHashMap<String, String>()
    }

    private class Archive(
        val arn: String, val eventSourceArn: String, val description: String?, val eventPattern: String?,
        val retentionDays: Int, val creationTime: Long,
    )

    private class Replay(
        val arn: String, val eventSourceArn: String, val destination: JsonNode, val eventStartTime: BigDecimal,
        val eventEndTime: BigDecimal, var state: String, val replayStartTime: Long, val description: String?,
    )

    private class Connection(
        val arn: String, val description: String?, val authorizationType: String, val creationTime: Long, val lastModifiedTime: Long,
    )

    private class ApiDestination(
        val arn: String, val description: String?, val connectionArn: String, val invocationEndpoint: String,
        val httpMethod: String, val rateLimit: Int, val creationTime: Long, val lastModifiedTime: Long,
    )

    private class SourceAccount(var state: String, val creationTime: Long, val expirationTime: Long)

    private class PartnerSource(val arn: String, val createdBy: String) {
        val accounts = HashMap<String, SourceAccount>()
    }

    private val mapper = ObjectMapper()
        .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
        .configure(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN, true)
    private val buses = HashMap<String, String?>().apply { put("default", null) } // name -> policy
    private val rules = HashMap<Pair<String, String>, Rule>() // (bus, name) -> rule
    private val archives = HashMap<String, Archive>()
    private val replays = HashMap<String, Replay>()
    private val connections = HashMap<String, Connection>()
    private val apiDestinations = HashMap<String, ApiDestination>()
    private val partnerSources = HashMap<String, PartnerSource>()

    private val handlers: Map<String, (JsonNode) -> Map<String, Any?>> = mapOf(
        "CreateEventBus" to ::createEventBus,
        "ListEventBuses" to ::listEventBuses,
        "DeleteEventBus" to ::deleteEventBus,
        "PutPermission" to ::putPermission,
        "RemovePermission" to ::removePermission,
        "PutRule" to ::putRule,
        "EnableRule" to ::enableRule,
        "DeleteRule" to ::deleteRule,
        "PutTargets" to ::putTargets,
        "ListTargetsByRule" to ::listTargetsByRule,
        "RemoveTargets" to ::removeTargets,
        "PutEvents" to ::putEvents,
        "PutPartnerEvents" to ::putPartnerEvents,
        "CreateArchive" to ::createArchive,
        "DescribeArchive" to ::describeArchive,
        "ListArchives" to ::listArchives,
        "DeleteArchive" to ::deleteArchive,
        "StartReplay" to ::startReplay,
        "ListReplays" to ::listReplays,
        "CancelReplay" to ::cancelReplay,
        "CreateConnection" to ::createConnection,
        "DescribeConnection" to ::describeConnection,
        "DeleteConnection" to ::deleteConnection,
        "CreateApiDestination" to ::createApiDestination,
        "DescribeApiDestination" to ::describeApiDestination,
        "DeleteApiDestination" to ::deleteApiDestination,
        "DescribeEventSource" to ::describeEventSource,
        "ActivateEventSource" to ::activateEventSource,
        "ListPartnerEventSources" to ::listPartnerEventSources,
        "ListPartnerEventSourceAccounts" to ::listPartnerEventSourceAccounts,
        "DeletePartnerEventSource" to ::deletePartnerEventSource,
    )

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { handle(it) }
    }

    public val endpointUrl: String = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}"

    public fun registerPartnerEventSource(name: String, account: String): Unit = synchronized(this) {
        val createdBy = if (name.startsWith("aws.partner/")) name.removePrefix("aws.partner/").substringBefore('/') else name
        val source = partnerSources.getOrPut(name) { PartnerSource("arn:aws:events:$region::event-source/$name", createdBy) }
        val created = now()
        source.accounts.getOrPut(account) { SourceAccount("PENDING", created, created + 15 * 24 * 3600) }
    }

    override fun close() {
        server.stop(0)
    }

    public companion object {
        public fun start(region: String = "us-east-1", account: String = "123456789012"): StandInService =
            StandInService(region, account).apply { server.start() }
    }

    /**
     * Requests are not checked for a signature or credentials, unlike EventBridge, which rejects
     * unsigned calls. Only X-Amz-Target and the JSON body are read.
     */
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val operation = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty().substringAfter('.', "")
            val handler = handlers[operation] ?: throw ServiceError("UnknownOperationException", "Unknown operation $operation.")
            val bytes = exchange.requestBody.readBytes()
            val request = if (bytes.isEmpty()) mapper.createObjectNode() else runCatching { mapper.readTree(bytes) }.getOrNull()
            if (request !is ObjectNode) throw ServiceError("SerializationException", "Request body must be a JSON object.")
            200 to synchronized(this) { handler(request) }
        } catch (e: ServiceError) {
            400 to obj("__type" to e.code, "message" to e.message)
        } catch (e: Exception) {
            500 to obj("__type" to "InternalException", "message" to e.toString())
        }
        exchange.use {
            val bytes = mapper.writeValueAsBytes(body)
            it.responseHeaders.set("Content-Type", "application/x-amz-json-1.1")
            it.sendResponseHeaders(status, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    // Helpers

    private fun obj(vararg members: Pair<String, Any?>): Map<String, Any?> = members.filter { it.second != null }.toMap()

    private fun now(): Long = Instant.now().epochSecond

    private fun JsonNode.str(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()

    private fun JsonNode.int(name: String): Int? = get(name)?.takeUnless { it.isNull }?.asInt()

    private fun JsonNode.need(name: String): String = str(name) ?: throw ServiceError("ValidationException", "$name is required.")

    private fun JsonNode.time(name: String): BigDecimal =
        get(name)?.takeIf { it.isNumber }?.decimalValue() ?: throw ServiceError("ValidationException", "$name must be epoch seconds.")

    private fun notFound(message: String) = ServiceError("ResourceNotFoundException", message)

    private fun alreadyExists(what: String) = ServiceError("ResourceAlreadyExistsException", "$what already exists.")

    private fun arn(kind: String, name: String) = "arn:aws:events:$region:$account:$kind/$name"

    private fun busArn(bus: String) = arn("event-bus", bus)

    private fun busName(value: String?) = value?.substringAfterLast("event-bus/") ?: "default"

    private fun existingBus(value: String?): String =
        busName(value).also { if (it !in buses) throw notFound("Event bus $it does not exist.") }

    /**
     * NextToken is the decimal offset of the next item. For example, 3 items with Limit 2 give the
     * first two and the token "2", and the next page gives the third item with no token.
     * EventBridge tokens are opaque strings instead.
     */
    private fun <T> page(items: List<T>, req: JsonNode): Pair<List<T>, String?> {
        val limit = req.int("Limit") ?: 100
        if (limit !in 1..100) throw ServiceError("ValidationException", "Limit must be between 1 and 100.")
        val start = (req.str("NextToken") ?: "0").toIntOrNull()?.takeIf { it >= 0 }
            ?: throw ServiceError("ValidationException", "Invalid NextToken.")
        val end = minOf(items.size, start + limit)
        return (if (start < end) items.subList(start, end) else emptyList()) to (if (end < items.size) end.toString() else null)
    }

    // Event buses

    private fun createEventBus(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        if (name in buses) throw alreadyExists("EventBus $name")
        buses[name] = null
        return obj("EventBusArn" to busArn(name))
    }

    private fun listEventBuses(req: JsonNode): Map<String, Any?> {
        val prefix = req.str("NamePrefix") ?: ""
        val (items, next) = page(buses.keys.sorted().filter { it.startsWith(prefix) }, req)
        return obj("EventBuses" to items.map { obj("Name" to it, "Arn" to busArn(it), "Policy" to buses[it]) }, "NextToken" to next)
    }

    /**
     * Removes "default" like any other name, unlike EventBridge, which refuses to delete an
     * account's default bus.
     */
    private fun deleteEventBus(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        buses.remove(name)
        rules.keys.removeAll { it.first == name }
        return obj()
    }

    // Permissions

    private fun statements(bus: String): List<JsonNode> {
        val statement = buses[bus]?.let { mapper.readTree(it).path("Statement") } ?: return emptyList()
        return if (statement.isArray) statement.toList() else if (statement.isObject) listOf(statement) else emptyList()
    }

    private fun policyOf(statements: List<JsonNode>): String? =
        if (statements.isEmpty()) null else mapper.writeValueAsString(obj("Version" to "2012-10-17", "Statement" to statements))

    private fun putPermission(req: JsonNode): Map<String, Any?> {
        val bus = existingBus(req.str("EventBusName"))
        val policy = req.str("Policy")
        if (policy != null) {
            if (runCatching { mapper.readTree(policy) }.getOrNull() !is ObjectNode) {
                throw ServiceError("ValidationException", "Policy is not a JSON policy document.")
            }
            buses[bus] = policy
            return obj()
        }
        val sid = req.need("StatementId")
        val principal = req.need("Principal")
        val statement = mapper.createObjectNode().put("Sid", sid).put("Effect", "Allow")
        if (principal == "*") statement.put("Principal", "*") else statement.putObject("Principal").put("AWS", "arn:aws:iam::$principal:root")
        statement.put("Action", req.str("Action") ?: "events:PutEvents").put("Resource", busArn(bus))
        req.get("Condition")?.takeIf { it.isObject }?.let {
            statement.putObject("Condition").putObject(it.need("Type")).put(it.need("Key"), it.need("Value"))
        }
        val old = statements(bus)
        val index = old.indexOfFirst { it.path("Sid").asText() == sid }
        buses[bus] = policyOf(if (index < 0) old.plusElement(statement) else old.toMutableList().also { it[index] = statement })
        return obj()
    }

    private fun removePermission(req: JsonNode): Map<String, Any?> {
        val bus = existingBus(req.str("EventBusName"))
        if (req.path("RemoveAllPermissions").asBoolean()) {
            buses[bus] = null
            return obj()
        }
        val sid = req.need("StatementId")
        val old = statements(bus)
        if (old.none { it.path("Sid").asText() == sid }) throw notFound("Statement with the provided id does not exist.")
        buses[bus] = policyOf(old.filter { it.path("Sid").asText() != sid })
        return obj()
    }

    // Rules and targets

    private fun rule(req: JsonNode, nameMember: String): Rule {
        val bus = busName(req.str("EventBusName"))
        val name = req.need(nameMember)
        return rules[bus to name] ?: throw notFound("Rule $name does not exist on EventBus $bus.")
    }

    /**
     * Nothing checks that EventPattern or ScheduleExpression is given, unlike EventBridge, which
     * rejects a rule that has neither.
     */
    private fun putRule(req: JsonNode): Map<String, Any?> {
        val bus = existingBus(req.str("EventBusName"))
        val name = req.need("Name")
        val rule = rules.getOrPut(bus to name) { Rule(arn("rule", if (bus == "default") name else "$bus/$name")) }
        rule.eventPattern = req.str("EventPattern")
        rule.scheduleExpression = req.str("ScheduleExpression")
        rule.state = req.str("State") ?: "ENABLED"
        rule.description = req.str("Description")
        return obj("RuleArn" to rule.arn)
    }

    private fun enableRule(req: JsonNode): Map<String, Any?> {
        rule(req, "Name").state = "ENABLED"
        return obj()
    }

    /**
     * The rule is removed even while it still has targets, unlike EventBridge, which refuses to
     * delete a rule with targets unless forced.
     */
    private fun deleteRule(req: JsonNode): Map<String, Any?> {
        rules.remove(busName(req.str("EventBusName")) to req.need("Name"))
        return obj()
    }

    private fun failures(failed: List<Map<String, Any?>>) = obj("FailedEntryCount" to failed.size, "FailedEntries" to failed)

    private fun putTargets(req: JsonNode): Map<String, Any?> {
        val rule = rule(req, "Rule")
        return failures(req.path("Targets").mapNotNull { target ->
            val id = target.str("Id")
            val arn = target.str("Arn")
            if (id != null && arn != null) {
                rule.targets[id] = arn
                null
            } else {
                obj("TargetId" to id, "ErrorCode" to "ValidationException", "ErrorMessage" to "A target needs both Id and Arn.")
            }
        })
    }

    private fun listTargetsByRule(req: JsonNode): Map<String, Any?> {
        val (items, next) = page(rule(req, "Rule").targets.entries.toList(), req)
        return obj("Targets" to items.map { obj("Id" to it.key, "Arn" to it.value) }, "NextToken" to next)
    }

    private fun removeTargets(req: JsonNode): Map<String, Any?> {
        val rule = rule(req, "Rule")
        return failures(req.path("Ids").map { it.asText() }.mapNotNull { id ->
            if (rule.targets.remove(id) != null) null
            else obj("TargetId" to id, "ErrorCode" to "ResourceNotFoundException", "ErrorMessage" to "Target $id does not exist.")
        })
    }

    // Events

    private fun eventResults(req: JsonNode, check: (JsonNode) -> String?): Map<String, Any?> {
        val entries = req.path("Entries").map { entry ->
            val missing = listOf("Source", "DetailType", "Detail").firstOrNull { entry.str(it) == null }
            val notFound = if (missing == null) check(entry) else null
            when {
                missing != null -> obj("ErrorCode" to "InvalidArgument", "ErrorMessage" to "Parameter $missing is missing.")
                notFound != null -> obj("ErrorCode" to "NotFound", "ErrorMessage" to notFound)
                else -> obj("EventId" to UUID.randomUUID().toString())
            }
        }
        return obj("FailedEntryCount" to entries.count { "ErrorCode" in it }, "Entries" to entries)
    }

    private fun putEvents(req: JsonNode): Map<String, Any?> = eventResults(req) { entry ->
        busName(entry.str("EventBusName")).let { if (it in buses) null else "Event bus $it does not exist." }
    }

    private fun putPartnerEvents(req: JsonNode): Map<String, Any?> = eventResults(req) { entry ->
        entry.need("Source").let { if (it in partnerSources) null else "Event source $it does not exist." }
    }

    // Archives

    private fun archive(name: String) = archives[name] ?: throw notFound("Archive $name does not exist.")

    private fun createArchive(req: JsonNode): Map<String, Any?> {
        val name = req.need("ArchiveName")
        val source = req.need("EventSourceArn")
        if (name in archives) throw alreadyExists("Archive $name")
        if (buses.keys.none { busArn(it) == source }) throw notFound("Event bus $source does not exist.")
        val archive = Archive(arn("archive", name), source, req.str("Description"), req.str("EventPattern"), req.int("RetentionDays") ?: 0, now())
        archives[name] = archive
        return obj("ArchiveArn" to archive.arn, "State" to "ENABLED", "CreationTime" to archive.creationTime)
    }

    private fun describeArchive(req: JsonNode): Map<String, Any?> {
        val name = req.need("ArchiveName")
        val a = archive(name)
        return obj(
            "ArchiveArn" to a.arn, "ArchiveName" to name, "EventSourceArn" to a.eventSourceArn, "Description" to a.description,
            "EventPattern" to a.eventPattern, "State" to "ENABLED", "RetentionDays" to a.retentionDays, "SizeBytes" to 0,
            "EventCount" to 0, "CreationTime" to a.creationTime,
        )
    }

    private fun listArchives(req: JsonNode): Map<String, Any?> {
        val prefix = req.str("NamePrefix") ?: ""
        val source = req.str("EventSourceArn")
        val state = req.str("State")
        val matching = archives.keys.sorted().filter {
            it.startsWith(prefix) && (source == null || archives.getValue(it).eventSourceArn == source) && (state == null || state == "ENABLED")
        }
        val (items, next) = page(matching, req)
        val list = items.map {
            val a = archives.getValue(it)
            obj(
                "ArchiveName" to it, "EventSourceArn" to a.eventSourceArn, "State" to "ENABLED", "RetentionDays" to a.retentionDays,
                "SizeBytes" to 0, "EventCount" to 0, "CreationTime" to a.creationTime,
            )
        }
        return obj("Archives" to list, "NextToken" to next)
    }

    private fun deleteArchive(req: JsonNode): Map<String, Any?> {
        val name = req.need("ArchiveName")
        archive(name)
        archives.remove(name)
        return obj()
    }

    // Replays

    private fun startReplay(req: JsonNode): Map<String, Any?> {
        val name = req.need("ReplayName")
        val source = req.need("EventSourceArn")
        if (name in replays) throw alreadyExists("Replay $name")
        if (archives.values.none { it.arn == source }) throw notFound("Archive $source does not exist.")
        val destination = req.get("Destination")?.takeIf { it.isObject } ?: throw ServiceError("ValidationException", "Destination is required.")
        val replay = Replay(
            arn("replay", name), source, destination, req.time("EventStartTime"), req.time("EventEndTime"), "STARTING", now(),
            req.str("Description"),
        )
        replays[name] = replay
        return obj("ReplayArn" to replay.arn, "State" to replay.state, "ReplayStartTime" to replay.replayStartTime)
    }

    private fun listReplays(req: JsonNode): Map<String, Any?> {
        val prefix = req.str("NamePrefix") ?: ""
        val state = req.str("State")
        val source = req.str("EventSourceArn")
        val matching = replays.keys.sorted().filter {
            val r = replays.getValue(it)
            it.startsWith(prefix) && (state == null || r.state == state) && (source == null || r.eventSourceArn == source)
        }
        val (items, next) = page(matching, req)
        val list = items.map {
            val r = replays.getValue(it)
            obj(
                "ReplayName" to it, "EventSourceArn" to r.eventSourceArn, "State" to r.state, "EventStartTime" to r.eventStartTime,
                "EventEndTime" to r.eventEndTime, "ReplayStartTime" to r.replayStartTime,
            )
        }
        return obj("Replays" to list, "NextToken" to next)
    }

    /**
     * A replay in any state moves to CANCELLING, including one that is already CANCELLING.
     * EventBridge rejects a cancel once a replay is no longer starting or running.
     */
    private fun cancelReplay(req: JsonNode): Map<String, Any?> {
        val name = req.need("ReplayName")
        val replay = replays[name] ?: throw notFound("Replay $name does not exist.")
        replay.state = "CANCELLING"
        return obj("ReplayArn" to replay.arn, "State" to replay.state)
    }

    // Connections

    private fun connection(name: String) = connections[name] ?: throw notFound("Connection $name does not exist.")

    private fun createConnection(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        if (name in connections) throw alreadyExists("Connection $name")
        val time = now()
        val c = Connection(arn("connection", "$name/${UUID.randomUUID()}"), req.str("Description"), req.need("AuthorizationType"), time, time)
        connections[name] = c
        return obj("ConnectionArn" to c.arn, "ConnectionState" to "AUTHORIZED", "CreationTime" to time, "LastModifiedTime" to time)
    }

    private fun describeConnection(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val c = connection(name)
        return obj(
            "ConnectionArn" to c.arn, "Name" to name, "Description" to c.description, "ConnectionState" to "AUTHORIZED",
            "AuthorizationType" to c.authorizationType, "CreationTime" to c.creationTime, "LastModifiedTime" to c.lastModifiedTime,
        )
    }

    private fun deleteConnection(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val c = connection(name)
        connections.remove(name)
        return obj(
            "ConnectionArn" to c.arn, "ConnectionState" to "DELETING", "CreationTime" to c.creationTime,
            "LastModifiedTime" to c.lastModifiedTime,
        )
    }

    // API destinations

    private fun apiDestination(name: String) = apiDestinations[name] ?: throw notFound("ApiDestination $name does not exist.")

    private fun createApiDestination(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val connectionArn = req.need("ConnectionArn")
        if (name in apiDestinations) throw alreadyExists("ApiDestination $name")
        if (connections.values.none { it.arn == connectionArn }) throw notFound("Connection $connectionArn does not exist.")
        val time = now()
        val d = ApiDestination(
            arn("api-destination", "$name/${UUID.randomUUID()}"), req.str("Description"), connectionArn, req.need("InvocationEndpoint"),
            req.need("HttpMethod"), req.int("InvocationRateLimitPerSecond") ?: 300, time, time,
        )
        apiDestinations[name] = d
        return obj("ApiDestinationArn" to d.arn, "ApiDestinationState" to "ACTIVE", "CreationTime" to time, "LastModifiedTime" to time)
    }

    private fun describeApiDestination(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val d = apiDestination(name)
        return obj(
            "ApiDestinationArn" to d.arn, "Name" to name, "Description" to d.description, "ConnectionArn" to d.connectionArn,
            "InvocationEndpoint" to d.invocationEndpoint, "HttpMethod" to d.httpMethod, "InvocationRateLimitPerSecond" to d.rateLimit,
            "ApiDestinationState" to "ACTIVE", "CreationTime" to d.creationTime, "LastModifiedTime" to d.lastModifiedTime,
        )
    }

    private fun deleteApiDestination(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        apiDestination(name)
        apiDestinations.remove(name)
        return obj()
    }

    // Partner event sources

    private fun ownSource(name: String): Pair<PartnerSource, SourceAccount> {
        val source = partnerSources[name] ?: throw notFound("Event source $name does not exist.")
        val entry = source.accounts[account] ?: throw notFound("Event source $name does not exist.")
        return source to entry
    }

    private fun describeEventSource(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val (source, entry) = ownSource(name)
        return obj(
            "Arn" to source.arn, "CreatedBy" to source.createdBy, "Name" to name, "State" to entry.state,
            "CreationTime" to entry.creationTime, "ExpirationTime" to entry.expirationTime,
        )
    }

    private fun activateEventSource(req: JsonNode): Map<String, Any?> {
        ownSource(req.need("Name")).second.state = "ACTIVE"
        return obj()
    }

    private fun listPartnerEventSources(req: JsonNode): Map<String, Any?> {
        val prefix = req.str("NamePrefix") ?: ""
        val (items, next) = page(partnerSources.keys.sorted().filter { it.startsWith(prefix) }, req)
        return obj("PartnerEventSources" to items.map { obj("Arn" to partnerSources.getValue(it).arn, "Name" to it) }, "NextToken" to next)
    }

    private fun listPartnerEventSourceAccounts(req: JsonNode): Map<String, Any?> {
        val name = req.need("EventSourceName")
        val source = partnerSources[name] ?: throw notFound("Event source $name does not exist.")
        val (items, next) = page(source.accounts.keys.sorted(), req)
        val list = items.map {
            val entry = source.accounts.getValue(it)
            obj("Account" to it, "CreationTime" to entry.creationTime, "ExpirationTime" to entry.expirationTime, "State" to entry.state)
        }
        return obj("PartnerEventSourceAccounts" to list, "NextToken" to next)
    }

    private fun deletePartnerEventSource(req: JsonNode): Map<String, Any?> {
        val name = req.need("Name")
        val source = partnerSources[name] ?: return obj()
        source.accounts.remove(req.need("Account"))
        if (source.accounts.isEmpty()) partnerSources.remove(name)
        return obj()
    }
}
