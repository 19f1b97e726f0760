/*
 * Carries the optional nsd metadata of an uploaded network package. The DSL invoke applies the
 * block to a fresh Builder, and build takes nsd over with no member required.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The metadata of an uploaded network package.
 */
public class PutSolNetworkPackageContentMetadata private constructor(builder: Builder) {
    public val nsd: NetworkArtifactMeta? = builder.nsd

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutSolNetworkPackageContentMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Stays null when the block does not set it, and build passes null through without
         * complaint.
         */
        public var nsd: NetworkArtifactMeta? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutSolNetworkPackageContentMetadata = PutSolNetworkPackageContentMetadata(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
