// Stand-in for the outside serialization runtime: the descriptors that name each member on the wire.
package aws.smithy.kotlin.runtime.serde

/**
 * Fewer kinds than the runtime's, which also has Double, Map and others.
 */
public sealed class SerialKind {
    public object Boolean : SerialKind()
    public object Integer : SerialKind()
    public object Long : SerialKind()
    public object String : SerialKind()
    public object Timestamp : SerialKind()
    public object List : SerialKind()
    public object Struct : SerialKind()
}

/**
 * What a format knows of a member beyond its kind, such as its JSON name.
 */
public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /**
     * The member's place in the object descriptor it was registered with.
     */
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields)
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException(message: String) : RuntimeException(message)
