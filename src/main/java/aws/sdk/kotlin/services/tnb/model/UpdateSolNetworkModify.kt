/*
 * Names one network function instance to change, with optional new configurable properties held as
 * a free-form Document. The Builder collects both values, and build() requires vnfInstanceId to be
 * present and throws IllegalArgumentException if it is not, while the properties may stay null.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.content.Document

/**
 * Information used to modify a network function.
 */
class UpdateSolNetworkModify private constructor(builder: Builder) {
    /**
     * Modifications to the configurable properties of the network function.
     */
    val vnfConfigurableProperties: Document? = builder.vnfConfigurableProperties

    /**
     * The ID of the network function instance.
     */
    val vnfInstanceId: String = requireNotNull(builder.vnfInstanceId) { "A non-null value must be provided for vnfInstanceId" }

    companion object {
        /**
         * build() throws when the block leaves vnfInstanceId unset.
         */
        inline operator fun invoke(block: Builder.() -> Unit): UpdateSolNetworkModify = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSolNetworkModify(")
        append("vnfConfigurableProperties=$vnfConfigurableProperties,")
        append("vnfInstanceId=$vnfInstanceId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = vnfConfigurableProperties?.hashCode() ?: 0
        // vnfInstanceId is non-null after construction, so it is hashed without a null fallback,
        // while a null Document adds 0 first.
        result = 31 * result + (vnfInstanceId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateSolNetworkModify

        if (vnfConfigurableProperties != other.vnfConfigurableProperties) return false
        if (vnfInstanceId != other.vnfInstanceId) return false

        return true
    }

    /**
     * The source already has an id, so copy() succeeds unless the block sets vnfInstanceId back to
     * null.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateSolNetworkModify = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Modifications to the configurable properties of the network function.
         */
        var vnfConfigurableProperties: Document? = null

        /**
         * The ID of the network function instance.
         */
        var vnfInstanceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateSolNetworkModify) : this() {
            this.vnfConfigurableProperties = x.vnfConfigurableProperties
            this.vnfInstanceId = x.vnfInstanceId
        }

        @PublishedApi
        internal fun build(): UpdateSolNetworkModify = UpdateSolNetworkModify(this)

        // Substitutes an empty string for a missing vnfInstanceId and leaves the Document as it
        // is, so a following build() passes the non-null check instead of throwing.
        internal fun correctErrors(): Builder {
            if (vnfInstanceId == null) vnfInstanceId = ""
            return this
        }
    }
}
