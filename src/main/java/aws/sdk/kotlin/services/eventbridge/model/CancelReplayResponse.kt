/*
 * Response holding a nullable replay ARN, ReplayState and state reason, filled in through its
 * Builder since no public constructor or companion factory exists.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CancelReplayResponse private constructor(builder: Builder) {
    public val replayArn: String? = builder.replayArn
    public val state: ReplayState? = builder.state
    public val stateReason: String? = builder.stateReason

    public class Builder {
        public var replayArn: String? = null
        public var state: ReplayState? = null
        public var stateReason: String? = null

        @PublishedApi
        internal fun build(): CancelReplayResponse = CancelReplayResponse(this)
    }
}
