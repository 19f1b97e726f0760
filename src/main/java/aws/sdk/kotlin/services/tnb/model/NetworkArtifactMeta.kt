package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The metadata of a network package's artifacts.
 */
public class NetworkArtifactMeta private constructor(builder: Builder) {
    /**
     * Builds through a DSL block. The class has no members, so even an empty block yields a valid
     * instance.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): NetworkArtifactMeta = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NetworkArtifactMeta = NetworkArtifactMeta(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
