/*
 * Holds the nsLcmOpOccId and tag map returned for an update as an immutable value. The nested
 * Builder collects both optional fields and build() copies them over, while copy() starts a
 * builder from an existing response.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateSolNetworkInstanceResponse private constructor(builder: Builder) {
    val nsLcmOpOccId: String? = builder.nsLcmOpOccId

    val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateSolNetworkInstanceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSolNetworkInstanceResponse(")
        append("nsLcmOpOccId=$nsLcmOpOccId,")
        // Tags are masked in the text form but still take part in equality.
        append("tags=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * When nsLcmOpOccId is null the result is just the hash of the tags, since 31 * 0 adds
     * nothing, and two null fields give 0.
     */
    override fun hashCode(): Int {
        var result = nsLcmOpOccId?.hashCode() ?: 0
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateSolNetworkInstanceResponse

        if (nsLcmOpOccId != other.nsLcmOpOccId) return false
        if (tags != other.tags) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateSolNetworkInstanceResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var nsLcmOpOccId: String? = null

        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateSolNetworkInstanceResponse) : this() {
            this.nsLcmOpOccId = x.nsLcmOpOccId
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): UpdateSolNetworkInstanceResponse = UpdateSolNetworkInstanceResponse(this)

        internal fun correctErrors(): Builder = this@Builder
    }
}
