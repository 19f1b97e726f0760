/*
 * Holds a function package's descriptor bytes and their content type, built from a builder in
 * which every field is optional.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The descriptor of a function package.
 */
public class GetSolFunctionPackageDescriptorResponse private constructor(builder: Builder) {
    public val contentType: DescriptorContentType? = builder.contentType
    /**
     * Raw descriptor bytes. Callers such as the example decode them as UTF-8 text and must handle
     * null.
     */
    public val vnfd: ByteArray? = builder.vnfd

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageDescriptorResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var contentType: DescriptorContentType? = null
        public var vnfd: ByteArray? = null

        @PublishedApi
        internal constructor()

        /**
         * Neither field is checked, so build always succeeds.
         */
        @PublishedApi
        internal fun build(): GetSolFunctionPackageDescriptorResponse = GetSolFunctionPackageDescriptorResponse(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
