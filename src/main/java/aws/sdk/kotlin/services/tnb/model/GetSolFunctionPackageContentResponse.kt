/*
 * Holds what comes back for a function package's contents: the content type and the raw bytes.
 * Both are optional and are copied from the builder when it is built.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The contents of a function package.
 */
public class GetSolFunctionPackageContentResponse private constructor(builder: Builder) {
    public val contentType: PackageContentType? = builder.contentType
    /**
     * Raw package bytes. This is null when the response carried none.
     */
    public val packageContent: ByteArray? = builder.packageContent

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageContentResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var contentType: PackageContentType? = null
        public var packageContent: ByteArray? = null

        @PublishedApi
        internal constructor()

        /**
         * Builds directly. Neither field is required, so nothing here can throw.
         */
        @PublishedApi
        internal fun build(): GetSolFunctionPackageContentResponse = GetSolFunctionPackageContentResponse(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
