// Stand-in for the outside service runtime: error details and how they are kept on an exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class AwsErrorDetails(public val code: String?, public val message: String?)

/**
 * The same response with its body replaced by bytes already read, so that it can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: AwsErrorDetails?) {
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
    protocolResponse = response
}
