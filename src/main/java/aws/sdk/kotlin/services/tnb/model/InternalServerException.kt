/*
 * Builds the client's exception for a failure on the service side. The message comes from the
 * builder and is passed to the base exception. Each instance marks its error metadata as a server
 * error when it is created.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Unexpected error occurred. Problem on the server.
 */
public class InternalServerException private constructor(builder: Builder) : TnbException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    /**
     * Runs after the base-class constructor, so the metadata map already exists. It marks the
     * error type as Server, not Client.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    @SdkDsl
    public class Builder {
        /**
         * Null when no message is given. correctErrors makes sure it is non-null before build.
         */
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            // Replaces only a missing message. A message that was already set is kept.
            if (message == null) message = ""
            return this
        }
    }
}
