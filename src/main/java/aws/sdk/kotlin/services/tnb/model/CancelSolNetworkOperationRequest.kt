/*
 * Holds the input for cancelling a network operation, which is a single optional identifier,
 * nsLcmOpOccId. Callers build it through the companion invoke with a Builder lambda. copy starts a
 * new Builder from an existing request so that chosen fields can change without touching the
 * original. Equality and hashing compare only the identifier, and a missing identifier is accepted
 * at build time.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelSolNetworkOperationRequest private constructor(builder: Builder) {
    /**
     * The identifier of the network operation.
     */
    public val nsLcmOpOccId: kotlin.String? = builder.nsLcmOpOccId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("CancelSolNetworkOperationRequest")
        append("(")
        append("nsLcmOpOccId=")
        append(nsLcmOpOccId)
        append(")")
    }

    public override fun hashCode(): Int {
        // A null identifier hashes to 0, so two requests with no identifier are equal and also
        // hash alike.
        var result = nsLcmOpOccId.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CancelSolNetworkOperationRequest

        if (nsLcmOpOccId != other.nsLcmOpOccId) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var nsLcmOpOccId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest) : this() {
            this.nsLcmOpOccId = x.nsLcmOpOccId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest = aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest(this)

        // no required members to fill in
        internal fun correctErrors(): Builder {

            // Returns the same builder unchanged, so a null identifier stays null through build.
            return this
        }
    }
}
