package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.DescriptorContentType
import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageDescriptorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Returns the descriptor body as raw bytes, without JSON parsing.
 */
internal class GetSolFunctionPackageDescriptorOperationDeserializer : HttpDeserializer.NonStreaming<GetSolFunctionPackageDescriptorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolFunctionPackageDescriptorResponse {
        val response = call.response
        // The error helper always throws, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwGetSolFunctionPackageDescriptorError(context, call, payload)
        }
        val builder = GetSolFunctionPackageDescriptorResponse.Builder()
        // With no Content-Type header, contentType stays null.
        builder.contentType = response.headers["Content-Type"]?.let { DescriptorContentType.fromValue(it) }
        // A null payload leaves vnfd null.
        builder.vnfd = payload

        builder.correctErrors()
        return builder.build()
    }
}
