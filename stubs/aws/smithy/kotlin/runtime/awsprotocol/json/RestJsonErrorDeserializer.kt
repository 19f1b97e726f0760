// Stand-in for the runtime's restJson1 error reader, written from this repo's callers.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import com.fasterxml.jackson.databind.ObjectMapper

object RestJsonErrorDeserializer {
    /**
     * Takes the code from the X-Amzn-Errortype header, else from the body's "code" or "__type", and the
     * message from the body's "message" or "Message". Throws when the body is not JSON.
     */
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val body = if (payload == null || payload.isEmpty()) null else ObjectMapper().readTree(payload)
        val code = headers["X-Amzn-Errortype"] ?: body?.get("code")?.textValue() ?: body?.get("__type")?.textValue()
        val message = (body?.get("message") ?: body?.get("Message"))?.textValue()
        // A code may carry a namespace before '#' and a URI after ':'.
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
