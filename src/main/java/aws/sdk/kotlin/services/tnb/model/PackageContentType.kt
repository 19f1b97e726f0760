package aws.sdk.kotlin.services.tnb.model

/**
 * The content type of a package's content. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class PackageContentType(public val value: kotlin.String) {
    public object ApplicationZip : PackageContentType("application/zip")

    public class SdkUnknown(value: kotlin.String) : PackageContentType(value)

    public companion object {
        /**
         * The string is matched whole, so "application/zip; charset=x" becomes SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): PackageContentType = when (value) {
            "application/zip" -> ApplicationZip
            else -> SdkUnknown(value)
        }
    }
}
