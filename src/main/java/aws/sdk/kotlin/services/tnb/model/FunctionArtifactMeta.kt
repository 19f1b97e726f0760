package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The metadata of a function package's artifacts.
 */
public class FunctionArtifactMeta private constructor(builder: Builder) {
    public companion object {
        /**
         * Runs block on a fresh Builder and builds. The class declares no members, so the block
         * has nothing to set.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): FunctionArtifactMeta = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionArtifactMeta = FunctionArtifactMeta(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
