/*
 * Holds the two timestamps and the optional artifact metadata of a function package. Construction
 * fails fast if either timestamp is missing. correctErrors can fill the missing timestamps first,
 * so that build then succeeds.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The metadata of a function package.
 */
public class GetSolFunctionPackageMetadata private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left
     * createdAt null.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val lastModified: Instant = requireNotNull(builder.lastModified) { "A non-null value must be provided for lastModified" }
    /**
     * Optional, so it is never checked.
     */
    public val vnfd: FunctionArtifactMeta? = builder.vnfd

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolFunctionPackageMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var lastModified: Instant? = null
        public var vnfd: FunctionArtifactMeta? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws if createdAt or lastModified is still null. Calling correctErrors first prevents
         * that.
         */
        @PublishedApi
        internal fun build(): GetSolFunctionPackageMetadata = GetSolFunctionPackageMetadata(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Only unset timestamps are replaced, with the Unix epoch. A value that was already
            // set is kept.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (lastModified == null) lastModified = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
