/*
 * Holds a network package's descriptor bytes and their content type. Both are optional and are
 * copied from the builder.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The descriptor of a network package.
 */
public class GetSolNetworkPackageDescriptorResponse private constructor(builder: Builder) {
    /**
     * A type string this client does not know is kept as SdkUnknown.
     */
    public val contentType: DescriptorContentType? = builder.contentType
    /**
     * Raw descriptor bytes. The example prints only their size, which shows as null when they are
     * absent.
     */
    public val nsd: ByteArray? = builder.nsd

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkPackageDescriptorResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var contentType: DescriptorContentType? = null
        public var nsd: ByteArray? = null

        @PublishedApi
        internal constructor()

        /**
         * No field is checked, so build never throws.
         */
        @PublishedApi
        internal fun build(): GetSolNetworkPackageDescriptorResponse = GetSolNetworkPackageDescriptorResponse(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
