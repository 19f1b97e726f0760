/*
 * Exception for a throttled request. Its message flows from the Builder to TnbException, and the
 * init block records the error type as Client in sdkErrorMetadata for every instance.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Exception caused by throttling.
 */
public class ThrottlingException private constructor(builder: Builder) : TnbException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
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
        internal fun build(): ThrottlingException = ThrottlingException(this)

        /**
         * Fills a null message with a placeholder. Call it before build, because invoke does not,
         * and a later change to message has no effect on an exception already built.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
