// Stand-in for the client runtime's core types, written from this repo's callers.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders' DSL scope.
 */
@DslMarker
annotation class SdkDsl

/**
 * Attributes of a service error, keyed by name.
 */
class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
    }
}

/**
 * Base of the exceptions that a service answers with.
 */
open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    enum class ErrorType { Client, Server }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
