/*
 * Carries the inputs for fetching a function package's descriptor: the package id and the wanted
 * descriptor type. They are filled through a builder block and fixed when the block ends.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the descriptor of a function package.
 */
public class GetSolFunctionPackageDescriptorRequest private constructor(builder: Builder) {
    /**
     * Uses DescriptorContentType, so a type string this client does not know is kept as SdkUnknown
     * rather than rejected.
     */
    public val accept: DescriptorContentType? = builder.accept
    public val vnfPkgId: String? = builder.vnfPkgId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageDescriptorRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Both fields start null and stay null if the block leaves them unset.
         */
        public var accept: DescriptorContentType? = null
        public var vnfPkgId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolFunctionPackageDescriptorRequest = GetSolFunctionPackageDescriptorRequest(this)
    }
}
