/*
 * Read-only result describing a connection: ARN, name, description, authorization type, state and
 * creation and modification times. Only module code can build it, since build is internal and
 * there is no companion invoke. The constructor reads each builder field exactly once, so the
 * result does not change afterwards.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DescribeConnectionResponse private constructor(builder: Builder) {
    /**
     * Typed value, not a raw string, so callers compare against that type's members. Null when the
     * builder never set it.
     */
    public val authorizationType: ConnectionAuthorizationType? = builder.authorizationType
    public val connectionArn: String? = builder.connectionArn
    public val connectionState: ConnectionState? = builder.connectionState
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    public val description: String? = builder.description
    public val lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModifiedTime
    public val name: String? = builder.name

    public class Builder {
        public var authorizationType: ConnectionAuthorizationType? = null
        public var connectionArn: String? = null
        public var connectionState: ConnectionState? = null
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): DescribeConnectionResponse = DescribeConnectionResponse(this)
    }
}
