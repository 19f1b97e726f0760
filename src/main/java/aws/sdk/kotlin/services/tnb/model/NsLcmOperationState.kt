package aws.sdk.kotlin.services.tnb.model

/**
 * The state of a network operation. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class NsLcmOperationState(public val value: kotlin.String) {
    public object Processing : NsLcmOperationState("PROCESSING")
    public object Completed : NsLcmOperationState("COMPLETED")
    public object Failed : NsLcmOperationState("FAILED")
    public object Cancelling : NsLcmOperationState("CANCELLING")
    public object Cancelled : NsLcmOperationState("CANCELLED")

    public class SdkUnknown(value: kotlin.String) : NsLcmOperationState(value)

    public companion object {
        /**
         * Matching is exact and case-sensitive. Any other string, such as "processing", yields a
         * new SdkUnknown that keeps the raw string in value.
         */
        public fun fromValue(value: kotlin.String): NsLcmOperationState = when (value) {
            "PROCESSING" -> Processing
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "CANCELLING" -> Cancelling
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
