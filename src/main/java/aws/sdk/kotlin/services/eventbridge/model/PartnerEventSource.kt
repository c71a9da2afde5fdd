/*
 * Read-only pair of ARN and name strings, copied once from the builder. Only module code can build
 * it.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class PartnerEventSource private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val name: String? = builder.name

    public class Builder {
        public var arn: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): PartnerEventSource = PartnerEventSource(this)
    }
}
