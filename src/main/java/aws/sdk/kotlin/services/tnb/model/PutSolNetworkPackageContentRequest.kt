/*
 * Describes a network package upload: a content type, the raw file bytes and the target nsdInfoId,
 * each filled through the Builder DSL. build checks none of them, so any of them may be null.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Uploads the contents of a network package.
 */
public class PutSolNetworkPackageContentRequest private constructor(builder: Builder) {
    public val contentType: PackageContentType? = builder.contentType
    public val file: ByteArray? = builder.file
    public val nsdInfoId: String? = builder.nsdInfoId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutSolNetworkPackageContentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A value outside the listed objects can be given as PackageContentType.SdkUnknown.
         */
        public var contentType: PackageContentType? = null
        public var file: ByteArray? = null
        public var nsdInfoId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutSolNetworkPackageContentRequest = PutSolNetworkPackageContentRequest(this)
    }
}
