/*
 * Per-target result record that pairs a target id with an error code and message. All three are
 * nullable and set through the Builder before build turns them into read-only properties.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class RemoveTargetsResultEntry private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    public val targetId: String? = builder.targetId

    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var targetId: String? = null

        @PublishedApi
        internal fun build(): RemoveTargetsResultEntry = RemoveTargetsResultEntry(this)
    }
}
