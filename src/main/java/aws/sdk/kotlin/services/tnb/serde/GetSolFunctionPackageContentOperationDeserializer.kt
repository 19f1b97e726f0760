/*
 * Turns the response of the get-function-package-content operation into a
 * GetSolFunctionPackageContentResponse. The raw body becomes the package content and the
 * Content-Type header its content type. A non-2xx status instead goes to
 * throwGetSolFunctionPackageContentError, which picks the modeled exception from the restJson1
 * error code.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageContentResponse
import aws.sdk.kotlin.services.tnb.model.PackageContentType
import aws.sdk.kotlin.services.tnb.model.TnbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Follows the same steps as throwCreateSolFunctionPackageError, except that
 * ResourceNotFoundException is among the mapped codes and ServiceQuotaExceededException is not. An
 * unparsable body throws a TnbException with the parse failure as its cause.
 */
internal fun throwGetSolFunctionPackageContentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val errorCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = TnbException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, errorCall.response, null)
        throw e
    }

    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, errorCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, errorCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, errorCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, errorCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, errorCall, payload)
        else -> TnbException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal class GetSolFunctionPackageContentOperationDeserializer : HttpDeserializer.NonStreaming<GetSolFunctionPackageContentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolFunctionPackageContentResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetSolFunctionPackageContentError(context, call, payload)
        }
        val builder = GetSolFunctionPackageContentResponse.Builder()
        // The header is matched exactly, so "application/zip" yields ApplicationZip while
        // "application/zip; charset=binary" yields SdkUnknown. A missing header leaves contentType
        // null.
        builder.contentType = response.headers["Content-Type"]?.let { PackageContentType.fromValue(it) }
        // The whole body is stored unparsed, and a null payload leaves packageContent null.
        builder.packageContent = payload

        builder.correctErrors()
        return builder.build()
    }
}
