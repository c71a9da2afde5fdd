/*
 * Holds the inputs for creating an archive as an immutable value whose five nullable properties
 * are read once from a Builder by the private constructor. Callers fill a Builder through the
 * companion invoke or through copy, and build hands that builder to the constructor. toString,
 * hashCode and equals all use the same five properties.
 */
package aws.sdk.kotlin.services.eventbridge.model

class CreateArchiveRequest private constructor(builder: Builder) {
    /**
     * The name for the archive to create.
     */
    val archiveName: String? = builder.archiveName

    /**
     * A description for the archive.
     */
    val description: String? = builder.description

    /**
     * An event pattern to use to filter events sent to the archive.
     */
    val eventPattern: String? = builder.eventPattern

    /**
     * The ARN of the event bus to associate with the archive.
     */
    val eventSourceArn: String? = builder.eventSourceArn

    /**
     * The number of days to retain events in the archive.
     */
    val retentionDays: Int? = builder.retentionDays

    companion object {
        operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateArchiveRequest(")
        append("archiveName=$archiveName,")
        append("description=$description,")
        append("eventPattern=$eventPattern,")
        append("eventSourceArn=$eventSourceArn,")
        append("retentionDays=$retentionDays)")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, with null counting as
     * 0; with only retentionDays = 30 set, every earlier step stays 0 and the result is 31 * 0 +
     * 30 = 30.
     */
    override fun hashCode(): Int {
        var result = archiveName?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (eventPattern?.hashCode() ?: 0)
        result = 31 * result + (eventSourceArn?.hashCode() ?: 0)
        result = 31 * result + (retentionDays?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance check, before comparing
        // fields.
        if (other == null || this::class != other::class) return false

        other as CreateArchiveRequest

        if (archiveName != other.archiveName) return false
        if (description != other.description) return false
        if (eventPattern != other.eventPattern) return false
        if (eventSourceArn != other.eventSourceArn) return false
        if (retentionDays != other.retentionDays) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values, lets block override some of them, and builds a
     * new object; the default empty block gives an equal but separate instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateArchiveRequest = Builder(this).apply(block).build()

    class Builder() {
        var archiveName: String? = null
        var description: String? = null
        var eventPattern: String? = null
        var eventSourceArn: String? = null
        var retentionDays: Int? = null

        // @PublishedApi lets the public inline copy call this internal constructor from the
        // caller's code.
        @PublishedApi
        internal constructor(x: CreateArchiveRequest) : this() {
            this.archiveName = x.archiveName
            this.description = x.description
            this.eventPattern = x.eventPattern
            this.eventSourceArn = x.eventSourceArn
            this.retentionDays = x.retentionDays
        }

        @PublishedApi
        internal fun build(): CreateArchiveRequest = CreateArchiveRequest(this)
    }
}
