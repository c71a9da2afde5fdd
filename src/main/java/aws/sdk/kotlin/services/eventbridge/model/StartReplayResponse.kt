/*
 * Holds the result of starting a replay as an immutable value that is filled through its nested
 * mutable Builder. The companion invoke makes an empty Builder, runs the caller's block, and build
 * hands the Builder to the private constructor, which reads each field once. copy follows the same
 * path from a Builder seeded with this object's values. equals, hashCode and toString all use the
 * same four fields.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class StartReplayResponse private constructor(builder: Builder) {
    /**
     * The ARN of the replay.
     */
    public val replayArn: String? = builder.replayArn
    /**
     * The time at which the replay started.
     */
    public val replayStartTime: aws.smithy.kotlin.runtime.time.Instant? = builder.replayStartTime
    /**
     * Like the other properties, these stay null unless the builder block assigns them.
     */
    public val state: ReplayState? = builder.state
    public val stateReason: String? = builder.stateReason

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartReplayResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartReplayResponse(")
        append("replayArn=${ replayArn },")
        append("replayStartTime=${ replayStartTime },")
        append("state=${ state },")
        append("stateReason=$stateReason)")
    }

    /**
     * Each step multiplies by 31 before adding the next field's hash, and null adds 0, so if only
     * stateReason is set the result equals stateReason.hashCode().
     */
    override fun hashCode(): Int {
        var result = replayArn?.hashCode() ?: 0
        result = 31 * result + (replayStartTime?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartReplayResponse

        if (replayArn != other.replayArn) return false
        if (replayStartTime != other.replayStartTime) return false
        if (state != other.state) return false
        if (stateReason != other.stateReason) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StartReplayResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ARN of the replay.
         */
        public var replayArn: String? = null
        /**
         * The time at which the replay started.
         */
        public var replayStartTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var state: ReplayState? = null
        public var stateReason: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: StartReplayResponse) : this() {
            this.replayArn = x.replayArn
            this.replayStartTime = x.replayStartTime
            this.state = x.state
            this.stateReason = x.stateReason
        }

        @PublishedApi
        internal fun build(): StartReplayResponse = StartReplayResponse(this)
    }
}
