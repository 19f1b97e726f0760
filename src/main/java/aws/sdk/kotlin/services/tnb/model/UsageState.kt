package aws.sdk.kotlin.services.tnb.model

/**
 * The usage state of a function package. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class UsageState(public val value: kotlin.String) {
    public object InUse : UsageState("IN_USE")
    public object NotInUse : UsageState("NOT_IN_USE")

    public class SdkUnknown(value: kotlin.String) : UsageState(value)

    public companion object {
        /**
         * "IN_USE" and "NOT_IN_USE" must match exactly, underscores included. Anything else
         * becomes SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): UsageState = when (value) {
            "IN_USE" -> InUse
            "NOT_IN_USE" -> NotInUse
            else -> SdkUnknown(value)
        }
    }
}
