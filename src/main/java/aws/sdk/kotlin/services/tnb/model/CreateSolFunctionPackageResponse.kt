/*
 * Holds the result of creating a function package: its ARN, ID, three state values and optional
 * tags. The private constructor reads a filled Builder. Through requireNotNull, it throws
 * IllegalArgumentException when any of the five non-tag fields is unset, so every built instance
 * has them present. Builder.correctErrors can be run first to replace missing values with empty
 * strings or SdkUnknown placeholders, which lets build succeed on incomplete data. Equality and
 * hashing cover all six fields, while toString hides the tags.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateSolFunctionPackageResponse private constructor(builder: Builder) {
    /**
     * The ARN of the function package.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The ID of the function package.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The onboarding state of the function package.
     */
    public val onboardingState: aws.sdk.kotlin.services.tnb.model.OnboardingState = requireNotNull(builder.onboardingState) { "A non-null value must be provided for onboardingState" }

    /**
     * The operational state of the function package.
     */
    public val operationalState: aws.sdk.kotlin.services.tnb.model.OperationalState = requireNotNull(builder.operationalState) { "A non-null value must be provided for operationalState" }

    /**
     * The tags assigned to the function package.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * The usage state of the function package.
     */
    public val usageState: aws.sdk.kotlin.services.tnb.model.UsageState = requireNotNull(builder.usageState) { "A non-null value must be provided for usageState" }

    /**
     * The block runs on a fresh builder before build, so it must set arn, id and the three states,
     * or the constructor throws.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("CreateSolFunctionPackageResponse")
        append("(")
        append("arn=$arn,")
        append("id=$id,")
        append("onboardingState=$onboardingState,")
        append("operationalState=$operationalState,")
        // The placeholder is written even when tags is null, and its trailing comma keeps it
        // separated from usageState.
        append("tags=*** Sensitive Data Redacted ***,")
        append("usageState=$usageState")
        append(")")
    }

    public override fun hashCode(): Int {
        // Folds the fields in declaration order with factor 31. For example, with arn hashing to 1
        // and id to 2, the first two steps give 1 and then 31 * 1 + 2 = 33. Each later field
        // multiplies the running value by 31 before adding its own hash, and a null tags map adds
        // 0.
        var result = arn.hashCode()
        result = 31 * result + (id.hashCode())
        result = 31 * result + (onboardingState.hashCode())
        result = 31 * result + (operationalState.hashCode())
        result = 31 * result + (tags.hashCode())
        result = 31 * result + (usageState.hashCode())
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSolFunctionPackageResponse

        if (arn != other.arn) return false
        if (id != other.id) return false
        if (onboardingState != other.onboardingState) return false
        if (operationalState != other.operationalState) return false
        if (tags != other.tags) return false
        if (usageState != other.usageState) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse {
        // The new builder starts from all six current values, so the block only needs to set the
        // fields that change. build then re-runs the null checks on the result.
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        public var id: kotlin.String? = null

        public var onboardingState: aws.sdk.kotlin.services.tnb.model.OnboardingState? = null

        public var operationalState: aws.sdk.kotlin.services.tnb.model.OperationalState? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        public var usageState: aws.sdk.kotlin.services.tnb.model.UsageState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse) : this() {
            this.arn = x.arn
            this.id = x.id
            this.onboardingState = x.onboardingState
            this.operationalState = x.operationalState
            this.tags = x.tags
            this.usageState = x.usageState
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse = aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Empty strings stand in for a missing arn or id. tags is left alone, since null is a
            // valid value for it.
            if (arn == null) {
                arn = ""
            }
            if (id == null) {
                id = ""
            }
            if (onboardingState == null) {
                // A missing state becomes the SdkUnknown variant carrying a fixed text, rather
                // than any named state.
                onboardingState = aws.sdk.kotlin.services.tnb.model.OnboardingState.SdkUnknown("no value provided")
            }
            if (operationalState == null) {
                operationalState = aws.sdk.kotlin.services.tnb.model.OperationalState.SdkUnknown("no value provided")
            }
            if (usageState == null) {
                usageState = aws.sdk.kotlin.services.tnb.model.UsageState.SdkUnknown("no value provided")
            }
            return this
        }
    }
}
