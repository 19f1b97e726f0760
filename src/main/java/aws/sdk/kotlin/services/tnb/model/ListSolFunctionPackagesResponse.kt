/*
 * Holds one page of listed function packages and the token for the next page. Both are optional.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of function packages.
 */
public class ListSolFunctionPackagesResponse private constructor(builder: Builder) {
    /**
     * Null differs from an empty list. The example fails on null with `!!`, and on a list with no
     * onboarded entry with `first`.
     */
    public val functionPackages: List<ListSolFunctionPackageInfo>? = builder.functionPackages
    /**
     * Null when no further page was indicated.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListSolFunctionPackagesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var functionPackages: List<ListSolFunctionPackageInfo>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        /**
         * No member is required, so build never throws.
         */
        @PublishedApi
        internal fun build(): ListSolFunctionPackagesResponse = ListSolFunctionPackagesResponse(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
