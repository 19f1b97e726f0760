package aws.sdk.kotlin.services.tnb.model

/**
 * The content type of a descriptor. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class DescriptorContentType(public val value: kotlin.String) {
    public object TextPlain : DescriptorContentType("text/plain")

    public class SdkUnknown(value: kotlin.String) : DescriptorContentType(value)

    public companion object {
        /**
         * Only the exact string "text/plain" maps to TextPlain. Any other string, including one
         * with different casing, becomes a new SdkUnknown holding it unchanged.
         */
        public fun fromValue(value: kotlin.String): DescriptorContentType = when (value) {
            "text/plain" -> TextPlain
            else -> SdkUnknown(value)
        }
    }
}
