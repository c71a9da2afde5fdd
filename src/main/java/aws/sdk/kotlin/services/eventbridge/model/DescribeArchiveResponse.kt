/*
 * Read-only result describing an archive: identity, source ARN, event pattern string, state with
 * reason, retention, counters and creation time. Module code fills the Builder and calls build,
 * and the constructor copies each field once. Later changes to that builder do not reach the built
 * object.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeArchiveResponse private constructor(builder: Builder) {
    public val archiveArn: String? = builder.archiveArn
    public val archiveName: String? = builder.archiveName
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val description: String? = builder.description
    /**
     * Long, not Int, so counts above Int.MAX_VALUE (2,147,483,647) fit. Null means unset, not
     * zero.
     */
    public val eventCount: Long? = builder.eventCount
    public val eventPattern: String? = builder.eventPattern
    public val eventSourceArn: String? = builder.eventSourceArn
    /**
     * Int? with no range check here. Null and 0 are distinct values, and any Int, negative ones
     * included, passes through unchanged.
     */
    public val retentionDays: Int? = builder.retentionDays
    public val sizeBytes: Long? = builder.sizeBytes
    public val state: ArchiveState? = builder.state
    public val stateReason: String? = builder.stateReason

    public class Builder {
        public var archiveArn: String? = null
        public var archiveName: String? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var eventCount: Long? = null
        public var eventPattern: String? = null
        public var eventSourceArn: String? = null
        public var retentionDays: Int? = null
        public var sizeBytes: Long? = null
        public var state: ArchiveState? = null
        public var stateReason: String? = null

        @PublishedApi
        internal fun build(): DescribeArchiveResponse = DescribeArchiveResponse(this)
    }
}
