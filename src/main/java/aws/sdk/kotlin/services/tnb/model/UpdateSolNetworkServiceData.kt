/*
 * Names, by nsdInfoId, the network package to update a network instance with, plus optional
 * free-form parameters held as a Document. build requires nsdInfoId, and this Builder has no
 * correctErrors, so an unset nsdInfoId always fails construction.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information used to update a network instance with another network package.
 */
public class UpdateSolNetworkServiceData private constructor(builder: Builder) {
    public val additionalParamsForNs: Document? = builder.additionalParamsForNs
    /**
     * Throws IllegalArgumentException with the message shown when the builder's nsdInfoId is null.
     */
    public val nsdInfoId: String = requireNotNull(builder.nsdInfoId) { "A non-null value must be provided for nsdInfoId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateSolNetworkServiceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var additionalParamsForNs: Document? = null
        public var nsdInfoId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateSolNetworkServiceData = UpdateSolNetworkServiceData(this)
    }
}
