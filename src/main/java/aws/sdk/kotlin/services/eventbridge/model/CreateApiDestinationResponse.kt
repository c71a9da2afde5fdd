package aws.sdk.kotlin.services.eventbridge.model

/**
 * Instances come only from a Builder (the companion invoke, copy or the operation's deserializer),
 * because the constructor is private and reads a finished Builder.
 */
class CreateApiDestinationResponse private constructor(builder: Builder) {
    /**
     * The ARN of the API destination that was created.
     */
    val apiDestinationArn: String? = builder.apiDestinationArn

    /**
     * The state of the API destination that was created.
     */
    val apiDestinationState: ApiDestinationState? = builder.apiDestinationState

    /**
     * A time stamp for the time that the API destination was created.
     */
    val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime

    /**
     * A time stamp for the time that the API destination was last modified.
     */
    val lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModifiedTime

    companion object {
        /**
         * Lets callers write CreateApiDestinationResponse { apiDestinationArn = ... }; any field
         * the block leaves unset stays null.
         */
        operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateApiDestinationResponse(")
        append("apiDestinationArn=$apiDestinationArn,")
        append("apiDestinationState=$apiDestinationState,")
        append("creationTime=$creationTime,")
        append("lastModifiedTime=$lastModifiedTime)")
    }

    /**
     * A null field contributes 0, so a response with every field null hashes to 0; this list must
     * name the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = apiDestinationArn?.hashCode() ?: 0
        result = 31 * result + (apiDestinationState?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of any other class is never equal to this one.
        if (other == null || this::class != other::class) return false

        other as CreateApiDestinationResponse

        if (apiDestinationArn != other.apiDestinationArn) return false
        if (apiDestinationState != other.apiDestinationState) return false
        if (creationTime != other.creationTime) return false
        if (lastModifiedTime != other.lastModifiedTime) return false

        return true
    }

    /**
     * With the default empty block the result equals this instance; the block overrides only the
     * fields it assigns.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateApiDestinationResponse = Builder(this).apply(block).build()

    class Builder() {
        var apiDestinationArn: String? = null
        var apiDestinationState: ApiDestinationState? = null
        var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        var lastModifiedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        // Stays @PublishedApi because the public inline copy calls it from inlined caller code.
        @PublishedApi
        internal constructor(x: CreateApiDestinationResponse) : this() {
            this.apiDestinationArn = x.apiDestinationArn
            this.apiDestinationState = x.apiDestinationState
            this.creationTime = x.creationTime
            this.lastModifiedTime = x.lastModifiedTime
        }

        @PublishedApi
        internal fun build(): CreateApiDestinationResponse = CreateApiDestinationResponse(this)
    }
}
