package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSolNetworkPackageOperationDeserializer : HttpDeserializer.NonStreaming<GetSolNetworkPackageResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetSolNetworkPackageResponse {
        val response = call.response
        // Non-success statuses go to the error path before the body is parsed as a success shape.
        if (!response.status.isSuccess()) {
            throwGetSolNetworkPackageError(context, call, payload)
        }

        val builder = GetSolNetworkPackageResponse.Builder()

        // With no payload the body is not read, and its fields stay unset.
        if (payload != null) {
            deserializeGetSolNetworkPackageOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
