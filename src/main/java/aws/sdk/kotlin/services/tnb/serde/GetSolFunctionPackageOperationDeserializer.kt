package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Success bodies are parsed as JSON into the response; any other status throws.
 */
internal class GetSolFunctionPackageOperationDeserializer : HttpDeserializer.NonStreaming<GetSolFunctionPackageResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolFunctionPackageResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetSolFunctionPackageError(context, call, payload)
        }
        val builder = GetSolFunctionPackageResponse.Builder()
        // With no body, nothing is set from the payload, and the builder goes straight to
        // correction.
        if (payload != null) {
            deserializeGetSolFunctionPackageOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
