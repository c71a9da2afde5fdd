/*
 * Request carrying an optional replayName; the companion invoke creates a Builder, applies the
 * caller's block to it and builds the result.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CancelReplayRequest private constructor(builder: Builder) {
    public val replayName: String? = builder.replayName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CancelReplayRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var replayName: String? = null

        @PublishedApi
        internal fun build(): CancelReplayRequest = CancelReplayRequest(this)
    }
}
