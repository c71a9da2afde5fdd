/*
 * Holds a nullable username and password for basic authentication, copied from the Builder at
 * build time; the companion invoke configures a fresh Builder with the caller's block, then
 * builds.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class CreateConnectionBasicAuthRequestParameters private constructor(builder: Builder) {
    public val password: String? = builder.password
    public val username: String? = builder.username

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateConnectionBasicAuthRequestParameters = Builder().apply(block).build()
    }

    public class Builder {
        public var password: String? = null
        public var username: String? = null

        @PublishedApi
        internal fun build(): CreateConnectionBasicAuthRequestParameters = CreateConnectionBasicAuthRequestParameters(this)
    }
}
