/*
 * Request to create a connection, combining a name, description, authorization type and nested
 * auth parameters; all are nullable and set through the Builder passed to the companion invoke.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateConnectionRequest private constructor(builder: Builder) {
    public val authParameters: CreateConnectionAuthRequestParameters? = builder.authParameters
    /**
     * Independent of authParameters: nothing here ties, say, ApiKey to apiKeyAuthParameters being
     * set.
     */
    public val authorizationType: ConnectionAuthorizationType? = builder.authorizationType
    public val description: String? = builder.description
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConnectionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var authParameters: CreateConnectionAuthRequestParameters? = null
        public var authorizationType: ConnectionAuthorizationType? = null
        public var description: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): CreateConnectionRequest = CreateConnectionRequest(this)
    }
}
