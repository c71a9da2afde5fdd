package aws.sdk.kotlin.services.eventbridge.model

/**
 * Instances come only from Builder. Each property copies the builder's value once at construction,
 * so later changes to the builder do not reach a built request.
 */
public class StartReplayRequest private constructor(builder: Builder) {
    /**
     * A description for the replay to start.
     */
    public val description: String? = builder.description
    /**
     * A `ReplayDestination` object that includes details about the destination for the replay.
     */
    public val destination: ReplayDestination? = builder.destination
    /**
     * A time stamp for the time to stop replaying events.
     */
    public val eventEndTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventEndTime
    /**
     * The ARN of the archive to replay.
     */
    public val eventSourceArn: String? = builder.eventSourceArn
    /**
     * A time stamp for the time to start replaying events.
     */
    public val eventStartTime: aws.smithy.kotlin.runtime.time.Instant? = builder.eventStartTime
    /**
     * The name for the replay to start.
     */
    public val replayName: String? = builder.replayName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartReplayRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartReplayRequest(")
        append("description=${ description },")
        append("destination=${ destination },")
        append("eventEndTime=${ eventEndTime },")
        append("eventSourceArn=${ eventSourceArn },")
        append("eventStartTime=${ eventStartTime },")
        append("replayName=$replayName)")
    }

    /**
     * Nulls count as 0 and each field is folded in with a multiplier of 31. The fields are the
     * ones equals compares, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (eventEndTime?.hashCode() ?: 0)
        result = 31 * result + (eventSourceArn?.hashCode() ?: 0)
        result = 31 * result + (eventStartTime?.hashCode() ?: 0)
        result = 31 * result + (replayName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using an is check keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as StartReplayRequest

        if (description != other.description) return false
        if (destination != other.destination) return false
        if (eventEndTime != other.eventEndTime) return false
        if (eventSourceArn != other.eventSourceArn) return false
        if (eventStartTime != other.eventStartTime) return false
        if (replayName != other.replayName) return false

        return true
    }

    /**
     * Starts from a builder filled with this request's values, so fields the block leaves alone
     * keep their current values. The original request is not changed.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): StartReplayRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * A description for the replay to start.
         */
        public var description: String? = null
        /**
         * A `ReplayDestination` object that includes details about the destination for the replay.
         */
        public var destination: ReplayDestination? = null
        /**
         * A time stamp for the time to stop replaying events.
         */
        public var eventEndTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The ARN of the archive to replay.
         */
        public var eventSourceArn: String? = null
        /**
         * A time stamp for the time to start replaying events.
         */
        public var eventStartTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The name for the replay to start.
         */
        public var replayName: String? = null

        public constructor()

        // PublishedApi lets the public inline copy call this internal constructor.
        @PublishedApi
        internal constructor(x: StartReplayRequest) : this() {
            this.description = x.description
            this.destination = x.destination
            this.eventEndTime = x.eventEndTime
            this.eventSourceArn = x.eventSourceArn
            this.eventStartTime = x.eventStartTime
            this.replayName = x.replayName
        }

        @PublishedApi
        internal fun build(): StartReplayRequest = StartReplayRequest(this)

        // Replaces any previously set destination with a new one built from the block. Fields from
        // the old destination are not merged in.
        public fun destination(block: ReplayDestination.Builder.() -> Unit) { this.destination = ReplayDestination(block) }
    }
}
