/*
 * Describes an update to a network instance as an immutable value made through the nested mutable
 * Builder. Callers fill the builder by assigning its properties or by using its block helpers, and
 * build() then copies every builder field into the read-only properties. copy() works the other
 * way round, seeding a builder from an existing instance. All five properties are optional, so
 * build() never rejects input here.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateSolNetworkInstanceRequest private constructor(builder: Builder) {
    val modifyVnfInfoData: UpdateSolNetworkModify? = builder.modifyVnfInfoData

    val nsInstanceId: String? = builder.nsInstanceId

    val tags: Map<String, String>? = builder.tags

    val updateNs: UpdateSolNetworkServiceData? = builder.updateNs

    val updateType: UpdateSolNetworkType? = builder.updateType

    companion object {
        /**
         * Runs the block against a fresh builder and builds at once, so any property the block
         * leaves unset stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): UpdateSolNetworkInstanceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSolNetworkInstanceRequest(")
        append("modifyVnfInfoData=$modifyVnfInfoData,")
        append("nsInstanceId=$nsInstanceId,")
        // The tag map is hidden from the text form, although equals and hashCode still compare it.
        append("tags=*** Sensitive Data Redacted ***,")
        append("updateNs=$updateNs,")
        append("updateType=$updateType")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the multiplier 31 and counts a null field as 0,
     * so a request with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = modifyVnfInfoData?.hashCode() ?: 0
        result = 31 * result + (nsInstanceId?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (updateNs?.hashCode() ?: 0)
        result = 31 * result + (updateType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateSolNetworkInstanceRequest

        if (modifyVnfInfoData != other.modifyVnfInfoData) return false
        if (nsInstanceId != other.nsInstanceId) return false
        if (tags != other.tags) return false
        if (updateNs != other.updateNs) return false
        if (updateType != other.updateType) return false

        return true
    }

    /**
     * Seeds a builder with this instance's values, so with the default empty block the result
     * equals the original.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateSolNetworkInstanceRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var modifyVnfInfoData: UpdateSolNetworkModify? = null

        var nsInstanceId: String? = null

        var tags: Map<String, String>? = null

        var updateNs: UpdateSolNetworkServiceData? = null

        var updateType: UpdateSolNetworkType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateSolNetworkInstanceRequest) : this() {
            this.modifyVnfInfoData = x.modifyVnfInfoData
            this.nsInstanceId = x.nsInstanceId
            this.tags = x.tags
            this.updateNs = x.updateNs
            this.updateType = x.updateType
        }

        // Replaces any earlier modifyVnfInfoData with one built from the block, and that build
        // throws unless the block sets vnfInstanceId.
        fun modifyVnfInfoData(block: UpdateSolNetworkModify.Builder.() -> Unit) {
            this.modifyVnfInfoData = UpdateSolNetworkModify.invoke(block)
        }

        fun updateNs(block: UpdateSolNetworkServiceData.Builder.() -> Unit) {
            this.updateNs = UpdateSolNetworkServiceData.invoke(block)
        }

        @PublishedApi
        internal fun build(): UpdateSolNetworkInstanceRequest = UpdateSolNetworkInstanceRequest(this)

        internal fun correctErrors(): Builder = this@Builder
    }
}
