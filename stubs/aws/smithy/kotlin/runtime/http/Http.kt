// Stand-in for the outside HTTP runtime: method, status, headers and body of a request or response.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * Only POST here; the runtime's enum names every HTTP method.
 */
public enum class HttpMethod { POST }

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case, as HTTP defines them.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public val entries: Set<Map.Entry<String, String>> get() = values.entries

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public abstract class HttpBody {
    public open fun bytes(): ByteArray? = null

    public object Empty : HttpBody()
}

/**
 * The whole body, or null when there is none.
 */
public fun HttpBody.readAll(): ByteArray? = bytes()
