package aws.sdk.kotlin.services.tnb.model

/**
 * The operational state of a function package. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class OperationalState(public val value: kotlin.String) {
    public object Enabled : OperationalState("ENABLED")
    public object Disabled : OperationalState("DISABLED")

    public class SdkUnknown(value: kotlin.String) : OperationalState(value)

    public companion object {
        /**
         * Only "ENABLED" and "DISABLED" map to the objects. Each call with another string creates
         * a separate SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): OperationalState = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
