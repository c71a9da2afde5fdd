/*
 * Holds the result of creating an archive as an immutable value with four nullable properties read
 * from a finished Builder. Instances come from the companion invoke or from copy, and equality,
 * hashing and toString all use the same four fields.
 */
package aws.sdk.kotlin.services.eventbridge.model

class CreateArchiveResponse private constructor(builder: Builder) {
    /**
     * The ARN of the archive that was created.
     */
    val archiveArn: String? = builder.archiveArn

    /**
     * The time at which the archive was created.
     */
    val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime

    /**
     * The state of the archive that was created.
     */
    val state: ArchiveState? = builder.state

    /**
     * The reason that the archive is in the state.
     */
    val stateReason: String? = builder.stateReason

    companion object {
        operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateArchiveResponse(")
        append("archiveArn=$archiveArn,")
        append("creationTime=$creationTime,")
        append("state=$state,")
        append("stateReason=$stateReason)")
    }

    /**
     * Uses the same 31-multiplier fold as the request type; with only state set, the first two
     * steps give 0, so the result is 31 * state.hashCode() + 0.
     */
    override fun hashCode(): Int {
        var result = archiveArn?.hashCode() ?: 0
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check must come before the cast on the next line, or a foreign type would
        // throw ClassCastException instead of returning false.
        if (other == null || this::class != other::class) return false

        other as CreateArchiveResponse

        if (archiveArn != other.archiveArn) return false
        if (creationTime != other.creationTime) return false
        if (state != other.state) return false
        if (stateReason != other.stateReason) return false

        return true
    }

    /**
     * Only the fields that block assigns differ from this instance; all others carry over
     * unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateArchiveResponse = Builder(this).apply(block).build()

    class Builder() {
        var archiveArn: String? = null
        var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        var state: ArchiveState? = null
        var stateReason: String? = null

        @PublishedApi
        internal constructor(x: CreateArchiveResponse) : this() {
            this.archiveArn = x.archiveArn
            this.creationTime = x.creationTime
            this.state = x.state
            this.stateReason = x.stateReason
        }

        // Needs @PublishedApi because the inline copy reaches it from caller code.
        @PublishedApi
        internal fun build(): CreateArchiveResponse = CreateArchiveResponse(this)
    }
}
