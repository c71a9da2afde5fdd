// Stand-in for the outside service runtime: the JSON protocol's headers, which name the operation.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public class AwsJsonProtocol {
    public class Config {
        public var serviceShapeName: String? = null
        public var version: String? = null

        public fun install(request: HttpRequestBuilder, operationName: String) {
            request.headers["X-Amz-Target"] = "$serviceShapeName.$operationName"
            request.headers["Content-Type"] = "application/x-amz-json-$version"
        }
    }
}
