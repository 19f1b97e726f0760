/*
 * Carries the single input for reading one function package, its id, filled through a builder
 * block.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for a function package.
 */
public class GetSolFunctionPackageRequest private constructor(builder: Builder) {
    /**
     * The example takes this from the id that the create call returned.
     */
    public val vnfPkgId: String? = builder.vnfPkgId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null. Nothing stops a request from being built without an id.
         */
        public var vnfPkgId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolFunctionPackageRequest = GetSolFunctionPackageRequest(this)
    }
}
