// Stand-in for the runtime's request builder, written from this repo's callers.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import java.util.TreeMap

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: HeadersBuilder = HeadersBuilder()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

class UrlBuilder {
    val path: PathBuilder = PathBuilder()
    val parameters: ParametersBuilder = ParametersBuilder()
}

class PathBuilder {
    var encoded: String = ""

    /**
     * Joins segments that are already encoded into the path.
     */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", "/")
    }
}

class ParametersBuilder {
    val encoded: MutableList<String> = mutableListOf()

    /**
     * Adds query parameters given as plain text, encoded with [encoding].
     */
    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { name, value -> encoded += encoding.encode(name) + "=" + encoding.encode(value) }.block()
    }
}

fun interface DecodedParameters {
    fun add(name: String, value: String)
}

class HeadersBuilder {
    val entries: MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    fun append(name: String, value: String) {
        // A repeated header is folded into one comma-joined string, whereas the runtime's headers
        // builder keeps each appended value as a separate entry.
        entries.merge(name, value) { old, new -> "$old, $new" }
    }

    fun setMissing(name: String, value: String) {
        entries.putIfAbsent(name, value)
    }
}
