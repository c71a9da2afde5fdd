/*
 * Read-only model of a replay: its name, source arn, event time window, run start and end times,
 * last replayed event time, state and state reason. Every field is nullable and starts as null in
 * the Builder, and build copies the builder's current values into the instance at construction.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class Replay private constructor(builder: Builder) {
    /**
     * Timestamps use the smithy runtime Instant type, not java.time types.
     */
    public val eventEndTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventEndTime
    public val eventLastReplayedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventLastReplayedTime
    public val eventSourceArn: String? = builder.eventSourceArn
    public val eventStartTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventStartTime
    public val replayEndTime: aws.smithy.kotlin.runtime.time.Instant? = builder.replayEndTime
    public val replayName: String? = builder.replayName
    public val replayStartTime: aws.smithy.kotlin.runtime.time.Instant? = builder.replayStartTime
    /**
     * Holds a ReplayState, which is SdkUnknown when the state string matches none of the listed
     * states.
     */
    public val state: ReplayState? = builder.state
    public val stateReason: String? = builder.stateReason

    public class Builder {
        public var eventEndTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var eventLastReplayedTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var eventSourceArn: String? = null
        public var eventStartTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var replayEndTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var replayName: String? = null
        public var replayStartTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var state: ReplayState? = null
        public var stateReason: String? = null

        @PublishedApi
        internal fun build(): Replay = Replay(this)
    }
}
