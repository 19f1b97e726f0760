/*
 * Carries the inputs for fetching a function package's contents: the package id and the wanted
 * content type. Callers set them in a builder block, and the companion's invoke freezes them into
 * read-only properties.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for the contents of a function package.
 */
public class GetSolFunctionPackageContentRequest private constructor(builder: Builder) {
    /**
     * Null when the caller did not choose a content type.
     */
    public val accept: PackageContentType? = builder.accept
    public val vnfPkgId: String? = builder.vnfPkgId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageContentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Both builder fields start null, so any field the block leaves unset stays null on the
         * request.
         */
        public var accept: PackageContentType? = null
        public var vnfPkgId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolFunctionPackageContentRequest = GetSolFunctionPackageContentRequest(this)
    }
}
