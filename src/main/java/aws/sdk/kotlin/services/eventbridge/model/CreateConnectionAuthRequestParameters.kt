/*
 * Groups optional API-key and basic authentication parameter objects; both may be set or both left
 * null, since nothing here checks that exactly one is present.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateConnectionAuthRequestParameters private constructor(builder: Builder) {
    /**
     * Holds the nested object as built by its own companion invoke, alongside the basic
     * parameters.
     */
    public val apiKeyAuthParameters: CreateConnectionApiKeyAuthRequestParameters? = builder.apiKeyAuthParameters
    public val basicAuthParameters: CreateConnectionBasicAuthRequestParameters? = builder.basicAuthParameters

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConnectionAuthRequestParameters = Builder().apply(block).build()
    }

    public class Builder {
        public var apiKeyAuthParameters: CreateConnectionApiKeyAuthRequestParameters? = null
        public var basicAuthParameters: CreateConnectionBasicAuthRequestParameters? = null

        @PublishedApi
        internal fun build(): CreateConnectionAuthRequestParameters = CreateConnectionAuthRequestParameters(this)
    }
}
