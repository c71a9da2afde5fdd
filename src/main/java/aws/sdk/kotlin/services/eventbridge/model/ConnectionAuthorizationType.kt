/*
 * Closed set of connection authorization kinds, each a singleton exposing its wire string, plus
 * SdkUnknown wrapping any unrecognized string.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ConnectionAuthorizationType {
    public abstract val value: String

    public object Basic : ConnectionAuthorizationType() {
        override val value: String = "BASIC"
    }

    public object OauthClientCredentials : ConnectionAuthorizationType() {
        override val value: String = "OAUTH_CLIENT_CREDENTIALS"
    }

    public object ApiKey : ConnectionAuthorizationType() {
        override val value: String = "API_KEY"
    }

    public class SdkUnknown(override val value: String) : ConnectionAuthorizationType()

    public companion object {
        /**
         * Case-sensitive lookup: "API_KEY" yields ApiKey, while "DIGEST" or "api_key" yields a new
         * SdkUnknown holding that exact string.
         */
        public fun fromValue(str: String): ConnectionAuthorizationType = when (str) {
            "BASIC" -> Basic
            "OAUTH_CLIENT_CREDENTIALS" -> OauthClientCredentials
            "API_KEY" -> ApiKey
            else -> SdkUnknown(str)
        }
    }
}
