/*
 * Carries the one input for reading a network package's descriptor, the package id, filled through
 * a builder block.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the descriptor of a network package.
 */
public class GetSolNetworkPackageDescriptorRequest private constructor(builder: Builder) {
    /**
     * The example passes the same fixed id it used when uploading the package contents.
     */
    public val nsdInfoId: String? = builder.nsdInfoId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkPackageDescriptorRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nsdInfoId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolNetworkPackageDescriptorRequest = GetSolNetworkPackageDescriptorRequest(this)
    }
}
