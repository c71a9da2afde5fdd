/*
 * Read-only snapshot of an archive whose fields are all nullable and copied from a Builder at
 * construction; no companion invoke is declared, so instances come from the Builder's build
 * method.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class Archive private constructor(builder: Builder) {
    public val archiveName: String? = builder.archiveName
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val eventCount: Long? = builder.eventCount
    public val eventSourceArn: String? = builder.eventSourceArn
    public val retentionDays: Int? = builder.retentionDays
    public val sizeBytes: Long? = builder.sizeBytes
    public val state: ArchiveState? = builder.state
    public val stateReason: String? = builder.stateReason

    /**
     * Mutable holder whose properties default to null; build hands it to the private constructor,
     * and reassigning a builder property afterwards does not change an Archive already built.
     */
    public class Builder {
        public var archiveName: String? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var eventCount: Long? = null
        public var eventSourceArn: String? = null
        public var retentionDays: Int? = null
        public var sizeBytes: Long? = null
        public var state: ArchiveState? = null
        public var stateReason: String? = null

        @PublishedApi
        internal fun build(): Archive = Archive(this)
    }
}
