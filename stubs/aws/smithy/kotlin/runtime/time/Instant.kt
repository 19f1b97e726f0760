// Stand-in for the runtime's timestamp types, written from this repo's callers.
package aws.smithy.kotlin.runtime.time

enum class TimestampFormat { ISO_8601 }

/**
 * A point in time, read from and written as ISO-8601.
 */
class Instant(val value: java.time.Instant) {
    companion object {
        fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        fun fromIso8601(text: String): Instant = Instant(java.time.Instant.parse(text))
    }
}
