/*
 * Exception for input that failed request constraints. The Builder's message becomes the
 * TnbException message, and the init block marks each instance as a Client error in its SDK error
 * metadata.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Unable to process the request because the client provided input failed to satisfy request constraints.
 */
public class ValidationException private constructor(builder: Builder) : TnbException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ValidationException = Builder().apply(block).build()
    }

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Replaces a null message with a placeholder, so a deserialized exception never carries a
         * null message. It must run before build, and invoke never calls it.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
