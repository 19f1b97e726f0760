/*
 * Carries the one input for reading a network operation, its occurrence id, filled through a
 * builder block.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for a network operation.
 */
public class GetSolNetworkOperationRequest private constructor(builder: Builder) {
    /**
     * In the example this is the nsLcmOpOccId that updateSolNetworkInstance returned, and it is
     * used both before and after the cancel.
     */
    public val nsLcmOpOccId: String? = builder.nsLcmOpOccId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkOperationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nsLcmOpOccId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolNetworkOperationRequest = GetSolNetworkOperationRequest(this)
    }
}
