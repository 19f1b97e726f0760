/*
 * Defines a client-side access-denied error for the tnb service that carries only a message.
 * Instances come from the companion invoke or from copy, both of which fill a Builder and pass it
 * to the private constructor. Equality, hashing and the printed form depend on the message alone.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You do not have sufficient access to perform this action.
 */
public class AccessDeniedException private constructor(builder: Builder) : TnbException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.tnb.model.AccessDeniedException = Builder().apply(block).build()
    }

    init {
        // This runs for every instance, whichever builder path created it, so the error type
        // attribute in the metadata is set to Client before the exception is ever thrown.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public override fun toString(): String = buildString {
        append("AccessDeniedException")
        append("(")
        append("message=")
        append(message)
        append(")")
    }

    public override fun hashCode(): Int {
        // A null message hashes to 0 through Kotlin's nullable hashCode, so two instances without
        // a message hash alike, matching equals.
        var result = message.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AccessDeniedException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.tnb.model.AccessDeniedException {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.tnb.model.AccessDeniedException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.tnb.model.AccessDeniedException = aws.sdk.kotlin.services.tnb.model.AccessDeniedException(this)

        /**
         * Replaces an unset message with an empty string, so the builder's message is non-null
         * afterwards; a message already set, even an empty one, is kept.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            return this
        }
    }
}
