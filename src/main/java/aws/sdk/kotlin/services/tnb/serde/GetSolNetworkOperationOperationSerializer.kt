/*
 * Builds the HTTP GET request for GetSolNetworkOperation, with no body or query, only the path
 * /sol/nslcm/v1/ns_lcm_op_occs/{nsLcmOpOccId}.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkOperationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSolNetworkOperationOperationSerializer : HttpSerializer.NonStreaming<GetSolNetworkOperationRequest> {
    override fun serialize(context: ExecutionContext, input: GetSolNetworkOperationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null id fails here with IllegalArgumentException before any path segment is added.
            requireNotNull(input.nsLcmOpOccId) { "nsLcmOpOccId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("nslcm"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("ns_lcm_op_occs"))
                // The id is encoded as a label in the final segment; for example, id "abc" gives
                // /sol/nslcm/v1/ns_lcm_op_occs/abc.
                add(PercentEncoding.SmithyLabel.encode(input.nsLcmOpOccId))
            }
        }
        return builder
    }
}
