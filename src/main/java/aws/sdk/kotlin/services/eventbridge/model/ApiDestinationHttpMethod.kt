/*
 * Models an HTTP method as a closed set of singleton objects, each carrying its wire string in
 * value, plus SdkUnknown for any other string.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ApiDestinationHttpMethod {
    public abstract val value: String

    public object Post : ApiDestinationHttpMethod() {
        override val value: String = "POST"
    }

    public object Get : ApiDestinationHttpMethod() {
        override val value: String = "GET"
    }

    public object Head : ApiDestinationHttpMethod() {
        override val value: String = "HEAD"
    }

    public object Options : ApiDestinationHttpMethod() {
        override val value: String = "OPTIONS"
    }

    public object Put : ApiDestinationHttpMethod() {
        override val value: String = "PUT"
    }

    public object Patch : ApiDestinationHttpMethod() {
        override val value: String = "PATCH"
    }

    public object Delete : ApiDestinationHttpMethod() {
        override val value: String = "DELETE"
    }

    /**
     * Keeps a string that matches no known object; it is not a data class, so two instances
     * holding the same string are not equal and comparisons should use value.
     */
    public class SdkUnknown(override val value: String) : ApiDestinationHttpMethod()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "POST" returns the Post object, while "post" falls
         * through to a new SdkUnknown("post").
         */
        public fun fromValue(str: String): ApiDestinationHttpMethod = when (str) {
            "POST" -> Post
            "GET" -> Get
            "HEAD" -> Head
            "OPTIONS" -> Options
            "PUT" -> Put
            "PATCH" -> Patch
            "DELETE" -> Delete
            else -> SdkUnknown(str)
        }
    }
}
