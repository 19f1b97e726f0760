package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service related exceptions thrown by the Tnb client.
 */
public open class TnbException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
