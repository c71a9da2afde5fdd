// Stand-in for the outside service runtime: the setting that names the client in each request.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public class UserAgent {
    public class Config {
        public var staticMetadata: String? = null

        public fun install(request: HttpRequestBuilder) {
            staticMetadata?.let { request.headers["User-Agent"] = it }
        }
    }
}
