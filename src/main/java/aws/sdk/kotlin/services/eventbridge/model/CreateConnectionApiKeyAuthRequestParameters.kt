/*
 * Pairs an API key name with its value, both nullable strings copied from the Builder; the
 * companion invoke runs a configuration block on a new Builder and returns the built, read-only
 * object.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateConnectionApiKeyAuthRequestParameters private constructor(builder: Builder) {
    public val apiKeyName: String? = builder.apiKeyName
    public val apiKeyValue: String? = builder.apiKeyValue

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConnectionApiKeyAuthRequestParameters = Builder().apply(block).build()
    }

    public class Builder {
        public var apiKeyName: String? = null
        public var apiKeyValue: String? = null

        @PublishedApi
        internal fun build(): CreateConnectionApiKeyAuthRequestParameters = CreateConnectionApiKeyAuthRequestParameters(this)
    }
}
