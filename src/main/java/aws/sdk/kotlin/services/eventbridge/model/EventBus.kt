/*
 * Read-only description of an event bus with an ARN, a name and a policy string. All three are
 * nullable and copied from the builder once; only module code can call build.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class EventBus private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val name: String? = builder.name
    public val policy: String? = builder.policy

    public class Builder {
        public var arn: String? = null
        public var name: String? = null
        public var policy: String? = null

        @PublishedApi
        internal fun build(): EventBus = EventBus(this)
    }
}
