/*
 * Holds three nullable strings, key, type and value, stored exactly as set on the Builder with no
 * validation; the companion invoke applies a configuration block and builds.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class Condition private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val type: String? = builder.type
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Condition = Builder().apply(block).build()
    }

    public class Builder {
        public var key: String? = null
        public var type: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): Condition = Condition(this)
    }
}
