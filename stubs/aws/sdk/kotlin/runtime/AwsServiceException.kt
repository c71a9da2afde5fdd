// Stand-in for the outside service runtime: the base of every exception a service call throws.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

public open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    /**
     * The service's error code, as the error document or header named it.
     */
    public var errorCode: String? = null
        internal set

    /**
     * The service's own message, as the error document gave it.
     */
    public var errorMessage: String? = null
        internal set

    /**
     * The response that carried the error.
     */
    public var protocolResponse: HttpResponse? = null
        internal set
}
