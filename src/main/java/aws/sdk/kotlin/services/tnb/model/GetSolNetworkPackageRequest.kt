/*
 * Carries the optional descriptor ID used to request one network package. Instances come only from
 * the companion `invoke` or from `copy`, since the constructor is private. Both run a DSL block on
 * the Builder and then build. The single field is nullable, so `build` never rejects input.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSolNetworkPackageRequest private constructor(builder: Builder) {
    /**
 * ID of the network service descriptor in the network package.
 */
    public val nsdInfoId: String? = builder.nsdInfoId

    override fun toString(): String = buildString {
        append("GetSolNetworkPackageRequest(")
        append("nsdInfoId=$nsdInfoId)")
    }

    override fun hashCode(): Int {
        // A null ID hashes to 0, which matches `equals` treating two ID-less requests as equal.
        var result = nsdInfoId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSolNetworkPackageRequest

        if (nsdInfoId != other.nsdInfoId) return false

        return true
    }

    /**
     * Unset fields carry over from this request, so `copy {}` returns an equal but separate
     * instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetSolNetworkPackageRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkPackageRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nsdInfoId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSolNetworkPackageRequest) : this() {
            this.nsdInfoId = x.nsdInfoId
        }

        @PublishedApi
        internal fun build(): GetSolNetworkPackageRequest = GetSolNetworkPackageRequest(this)

        /**
         * Returns the Builder unchanged because no field is required and nothing needs a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
