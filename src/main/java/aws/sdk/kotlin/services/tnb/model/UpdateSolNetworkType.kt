package aws.sdk.kotlin.services.tnb.model

/**
 * The type of update of a network instance. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class UpdateSolNetworkType(public val value: kotlin.String) {
    public object ModifyVnfInformation : UpdateSolNetworkType("MODIFY_VNF_INFORMATION")
    public object UpdateNs : UpdateSolNetworkType("UPDATE_NS")

    public class SdkUnknown(value: kotlin.String) : UpdateSolNetworkType(value)

    public companion object {
        /**
         * An unrecognised string yields SdkUnknown rather than an exception, so a new value does
         * not break parsing.
         */
        public fun fromValue(value: kotlin.String): UpdateSolNetworkType = when (value) {
            "MODIFY_VNF_INFORMATION" -> ModifyVnfInformation
            "UPDATE_NS" -> UpdateNs
            else -> SdkUnknown(value)
        }
    }
}
