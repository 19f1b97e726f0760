// Stand-in for the runtime's HTTP types, written from this repo's callers.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod { GET, POST, PUT }

/**
 * A request or response body, held as bytes.
 */
open class HttpBody(val bytes: ByteArray) {
    object Empty : HttpBody(ByteArray(0))

    companion object {
        fun fromBytes(bytes: ByteArray): HttpBody = HttpBody(bytes)
    }
}

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * A response; its headers are looked up without regard to case.
 */
class HttpResponse(val status: HttpStatusCode, val headers: Map<String, String>, val body: HttpBody)

data class HttpCall(val response: HttpResponse)
