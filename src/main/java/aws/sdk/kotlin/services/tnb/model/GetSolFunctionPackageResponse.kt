/*
 * Holds the full details of one function package. Five members are required (arn, id, and the
 * onboarding, operational and usage states) and are checked when the builder is built. The rest
 * are optional. correctErrors fills whichever required members are still unset, so that build then
 * cannot fail on them.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a function package.
 */
public class GetSolFunctionPackageResponse private constructor(builder: Builder) {
    /**
     * Each requireNotNull line throws IllegalArgumentException naming the missing member. They run
     * in declaration order, so arn is reported first when several are missing.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val metadata: GetSolFunctionPackageMetadata? = builder.metadata
    /**
     * Non-null here, unlike on the builder. Code reading the response can use the states without
     * null checks.
     */
    public val onboardingState: OnboardingState = requireNotNull(builder.onboardingState) { "A non-null value must be provided for onboardingState" }
    public val operationalState: OperationalState = requireNotNull(builder.operationalState) { "A non-null value must be provided for operationalState" }
    /**
     * Nullable, so a missing tag map (null) and an empty map are different cases.
     */
    public val tags: Map<String, String>? = builder.tags
    public val usageState: UsageState = requireNotNull(builder.usageState) { "A non-null value must be provided for usageState" }
    public val vnfProductName: String? = builder.vnfProductName
    public val vnfProvider: String? = builder.vnfProvider
    public val vnfdId: String? = builder.vnfdId
    public val vnfdVersion: String? = builder.vnfdVersion

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var id: String? = null
        public var metadata: GetSolFunctionPackageMetadata? = null
        public var onboardingState: OnboardingState? = null
        public var operationalState: OperationalState? = null
        public var tags: Map<String, String>? = null
        public var usageState: UsageState? = null
        public var vnfProductName: String? = null
        public var vnfProvider: String? = null
        public var vnfdId: String? = null
        public var vnfdVersion: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws on the first required member still null. A builder passed through correctErrors
         * does not.
         */
        @PublishedApi
        internal fun build(): GetSolFunctionPackageResponse = GetSolFunctionPackageResponse(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Each check replaces only a null. Values that were already set are left as they are.
            if (arn == null) arn = ""
            if (id == null) id = ""
            // An unset state becomes SdkUnknown. Comparing it with a known object such as
            // OnboardingState.Onboarded is false, so the example's onboarded filter would skip
            // such an entry.
            if (onboardingState == null) onboardingState = OnboardingState.SdkUnknown("no value provided")
            if (operationalState == null) operationalState = OperationalState.SdkUnknown("no value provided")
            if (usageState == null) usageState = UsageState.SdkUnknown("no value provided")
            return this
        }
    }
}
