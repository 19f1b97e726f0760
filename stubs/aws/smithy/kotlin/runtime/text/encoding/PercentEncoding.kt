// Stand-in for the runtime's percent-encoding, written from this repo's callers.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, keeping ASCII letters, digits and [keep] as they are.
 */
class PercentEncoding private constructor(private val keep: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray()) {
            val c = (byte.toInt() and 0xFF).toChar()
            if (c.code < 128 && (c.isLetterOrDigit() || c in keep)) append(c) else append("%%%02X".format(c.code))
        }
    }

    companion object {
        /** For fixed path segments: a slash stays a slash. */
        val Path = PercentEncoding("-._~/")

        /** For a value bound to one path segment or a query parameter: a slash is encoded. */
        val SmithyLabel = PercentEncoding("-._~")
    }
}
