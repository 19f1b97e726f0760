// Stand-in for the runtime's HTTP engine: sends the built requests over java.net.http.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.util.TreeMap

/**
 * Sends requests to the service at [endpointUrl], such as http://localhost:8080.
 */
class HttpClientEngine(private val endpointUrl: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * This blocks the calling thread and takes no execution context, whereas the runtime's engine
     * round trip is a suspending call given the context and the request.
     */
    fun roundTrip(request: HttpRequestBuilder): HttpCall {
        val query = request.url.parameters.encoded.joinToString("&").let { if (it.isEmpty()) it else "?$it" }
        val body = if (request.body is HttpBody.Empty) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(request.body.bytes)
        val builder = HttpRequest.newBuilder(URI(endpointUrl.trimEnd('/') + request.url.path.encoded + query)).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val response = client.send(builder.build(), BodyHandlers.ofByteArray())
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        response.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(", ") }
        return HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }
}
