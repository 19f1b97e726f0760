/*
 * Returned after a network package's contents are uploaded. arn and id are required and the rest
 * are optional. correctErrors fills arn and id with placeholders when they are unset, and it must
 * run before build, since the constructor rejects a null arn or id.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The network package after its contents were uploaded.
 */
public class PutSolNetworkPackageContentResponse private constructor(builder: Builder) {
    /**
     * requireNotNull raises IllegalArgumentException here for a null arn before id is checked, so
     * when both are missing the message names arn.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val metadata: PutSolNetworkPackageContentMetadata? = builder.metadata
    public val nsdId: String? = builder.nsdId
    public val nsdName: String? = builder.nsdName
    public val nsdVersion: String? = builder.nsdVersion
    public val vnfPkgIds: List<String>? = builder.vnfPkgIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutSolNetworkPackageContentResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var id: String? = null
        public var metadata: PutSolNetworkPackageContentMetadata? = null
        public var nsdId: String? = null
        public var nsdName: String? = null
        public var nsdVersion: String? = null
        public var vnfPkgIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutSolNetworkPackageContentResponse = PutSolNetworkPackageContentResponse(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Only the two required members are filled; nsdId, vnfPkgIds and the others stay null
            // if unset.
            if (arn == null) arn = ""
            if (id == null) id = ""
            return this
        }
    }
}
