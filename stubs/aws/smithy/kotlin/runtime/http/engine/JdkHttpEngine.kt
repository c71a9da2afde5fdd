// Stand-in for the outside HTTP runtime: sends a request with the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

public class JdkHttpEngine {
    private val client = HttpClient.newHttpClient()

    /**
     * Sends the request to the endpoint, with the request's path, and reads the whole response.
     */
    public fun roundTrip(endpointUrl: String, request: HttpRequestBuilder): HttpResponse {
        val builder = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path))
            .method(request.method.name, HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val response = client.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val headers = Headers()
        response.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, ByteArrayContent(response.body()))
    }
}
