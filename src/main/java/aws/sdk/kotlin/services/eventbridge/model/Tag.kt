package aws.sdk.kotlin.services.eventbridge.model

/**
 * A key-value pair associated with an AWS resource.
 */
public class Tag private constructor(builder: Builder) {
    /**
     * A string you can use to assign a value.
     */
    public val key: String? = builder.key
    /**
     * The value for the specified tag key.
     */
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Tag(")
        append("key=${ key },")
        append("value=$value)")
    }

    /**
     * A null key or value contributes 0, so a Tag with both null hashes to 0. Key and value are
     * also the only fields equals compares.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Changing only value in the block keeps the key, giving a new Tag that equals this one except
     * for value.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Tag = Builder(this).apply(block).build()

    public class Builder {
        /**
         * A string you can use to assign a value.
         */
        public var key: String? = null
        /**
         * The value for the specified tag key.
         */
        public var value: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: Tag) : this() {
            this.key = x.key
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
