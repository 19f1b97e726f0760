package aws.sdk.kotlin.services.tnb.model

/**
 * The onboarding state of a function package. A value that this client does not know is kept in SdkUnknown.
 */
public sealed class OnboardingState(public val value: kotlin.String) {
    public object Created : OnboardingState("CREATED")
    public object Onboarded : OnboardingState("ONBOARDED")
    public object Error : OnboardingState("ERROR")

    public class SdkUnknown(value: kotlin.String) : OnboardingState(value)

    public companion object {
        /**
         * Matching is exact. An unmatched string becomes a new SdkUnknown, and two of those are
         * distinct objects, so compare their value strings.
         */
        public fun fromValue(value: kotlin.String): OnboardingState = when (value) {
            "CREATED" -> Created
            "ONBOARDED" -> Onboarded
            "ERROR" -> Error
            else -> SdkUnknown(value)
        }
    }
}
