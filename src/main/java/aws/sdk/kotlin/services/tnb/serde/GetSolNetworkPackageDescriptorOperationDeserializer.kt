/*
 * Reads the response to a network package descriptor request. Failure statuses are handed to a
 * shared error handler. On success, the Content-Type header and the raw body become the result.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.DescriptorContentType
import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageDescriptorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSolNetworkPackageDescriptorOperationDeserializer : HttpDeserializer.NonStreaming<GetSolNetworkPackageDescriptorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolNetworkPackageDescriptorResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Reached for any status outside the success range, before the body is used as a
            // descriptor.
            throwPutSolNetworkPackageContentError(context, call, payload)
        }
        val builder = GetSolNetworkPackageDescriptorResponse.Builder()
        // A missing Content-Type header leaves contentType null; a present one is mapped through
        // DescriptorContentType.fromValue.
        builder.contentType = response.headers["Content-Type"]?.let { DescriptorContentType.fromValue(it) }
        // The body bytes are kept as they are, not parsed; the test reads back exactly the
        // nsd.yaml text it uploaded inside its zip.
        builder.nsd = payload

        builder.correctErrors()
        return builder.build()
    }
}
