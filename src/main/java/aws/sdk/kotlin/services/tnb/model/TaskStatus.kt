/*
 * Maps a task status string through fromValue to one of seven singleton objects, keeping any other
 * string in a new SdkUnknown.
 */
package aws.sdk.kotlin.services.tnb.model

/**
 * The status of a network operation's task. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class TaskStatus(public val value: kotlin.String) {
    public object Scheduled : TaskStatus("SCHEDULED")
    public object Started : TaskStatus("STARTED")
    public object InProgress : TaskStatus("IN_PROGRESS")
    public object Completed : TaskStatus("COMPLETED")
    public object Error : TaskStatus("ERROR")
    public object Skipped : TaskStatus("SKIPPED")
    public object Cancelled : TaskStatus("CANCELLED")

    public class SdkUnknown(value: kotlin.String) : TaskStatus(value)

    public companion object {
        /**
         * Matching is exact and case-sensitive: "IN_PROGRESS" gives InProgress, while
         * "in_progress" gives SdkUnknown("in_progress"). SdkUnknown is a plain class with no
         * equals override, so two SdkUnknown results for the same string are not equal.
         */
        public fun fromValue(value: kotlin.String): TaskStatus = when (value) {
            "SCHEDULED" -> Scheduled
            "STARTED" -> Started
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "ERROR" -> Error
            "SKIPPED" -> Skipped
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
