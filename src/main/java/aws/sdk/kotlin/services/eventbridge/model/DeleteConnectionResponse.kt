/*
 * Response with a connection ARN, ConnectionState and two timestamps, each nullable and copied
 * from the Builder when build runs.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteConnectionResponse private constructor(builder: Builder) {
    public val connectionArn: String? = builder.connectionArn
    /**
     * Nullable and possibly SdkUnknown, so code branching on it needs both null and SdkUnknown
     * cases.
     */
    public val connectionState: ConnectionState? = builder.connectionState
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModifiedTime

    public class Builder {
        public var connectionArn: String? = null
        public var connectionState: ConnectionState? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal fun build(): DeleteConnectionResponse = DeleteConnectionResponse(this)
    }
}
