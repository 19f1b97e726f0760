// Stand-in for the runtime's protocol helpers, written from this repo's callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * The code and message of an error response.
 */
class ErrorDetails(val code: String?, val message: String?)

/**
 * The same response with [payload] as its body.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

/**
 * Records the error's code and message on [exception] when it is a service exception.
 */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    // Only the code and message are stored here; the runtime also stores the response itself.
    if (exception !is ServiceException) return
    errorDetails?.code?.let { exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage] = it }
}
