package aws.sdk.kotlin.services.tnb.model

/**
 * The type of a network operation. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class LcmOperationType(public val value: kotlin.String) {
    public object Instantiate : LcmOperationType("INSTANTIATE")
    public object Update : LcmOperationType("UPDATE")
    public object Terminate : LcmOperationType("TERMINATE")

    public class SdkUnknown(value: kotlin.String) : LcmOperationType(value)

    public companion object {
        /**
         * The match is exact and case-sensitive against the three strings. Any other string
         * becomes SdkUnknown, so it still yields a value instead of an error.
         */
        public fun fromValue(value: kotlin.String): LcmOperationType = when (value) {
            "INSTANTIATE" -> Instantiate
            "UPDATE" -> Update
            "TERMINATE" -> Terminate
            else -> SdkUnknown(value)
        }
    }
}
