/*
 * Holds the creation time, last-modified time and optional descriptor metadata of a network
 * package as an immutable value. Callers build it through the companion `invoke` or through
 * `copy`; each one runs a DSL block on a mutable Builder and then calls `build`. The private
 * constructor reads the Builder and throws `IllegalArgumentException` if either timestamp is still
 * null. `equals`, `hashCode` and `toString` each cover all three properties.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The metadata of the network package.
 */
public class GetSolNetworkPackageMetadata private constructor(builder: Builder) {
    /**
 * The date that the network package was created.
 */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
 * The date that information about the network package was last modified.
 */
    public val lastModified: Instant = requireNotNull(builder.lastModified) { "A non-null value must be provided for lastModified" }
    /**
 * The metadata of the network service definition information for the network package.
 */
    public val nsd: NetworkArtifactMeta? = builder.nsd

    override fun toString(): String = buildString {
        append("GetSolNetworkPackageMetadata(")
        append("createdAt=$createdAt,")
        append("lastModified=$lastModified,")
        append("nsd=$nsd)")
    }

    /**
     * Folds the fields in declaration order with multiplier 31; a null `nsd` contributes 0, so
     * only the timestamps decide the hash then.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (lastModified.hashCode())
        result = 31 * result + (nsd?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSolNetworkPackageMetadata

        if (createdAt != other.createdAt) return false
        if (lastModified != other.lastModified) return false
        if (nsd != other.nsd) return false

        return true
    }

    /**
     * Seeds the Builder from this instance, so fields the block leaves alone keep their values;
     * the default empty block yields an equal copy.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetSolNetworkPackageMetadata = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkPackageMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var lastModified: Instant? = null
        public var nsd: NetworkArtifactMeta? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSolNetworkPackageMetadata) : this() {
            this.createdAt = x.createdAt
            this.lastModified = x.lastModified
            this.nsd = x.nsd
        }

        @PublishedApi
        internal fun build(): GetSolNetworkPackageMetadata = GetSolNetworkPackageMetadata(this)

        /**
         * Builds the nested metadata with its own DSL and replaces any earlier `nsd`.
         */
        public fun nsd(block: NetworkArtifactMeta.Builder.() -> Unit) {
            this.nsd = NetworkArtifactMeta.invoke(block)
        }

        /**
         * Fills each missing timestamp with epoch second 0 so a later `build` cannot fail; `nsd`
         * may stay null.
         */
        internal fun correctErrors(): Builder {
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (lastModified == null) lastModified = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
