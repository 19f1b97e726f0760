package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageContentResponse
import aws.sdk.kotlin.services.tnb.model.PackageContentType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSolFunctionPackageContentOperationDeserializer : HttpDeserializer.NonStreaming<GetSolFunctionPackageContentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolFunctionPackageContentResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetSolFunctionPackageContentError(context, call, payload)
        }
        val builder = GetSolFunctionPackageContentResponse.Builder()
        builder.contentType = response.headers["Content-Type"]?.let { PackageContentType.fromValue(it) }
        builder.packageContent = payload

        builder.correctErrors()
        return builder.build()
    }
}
