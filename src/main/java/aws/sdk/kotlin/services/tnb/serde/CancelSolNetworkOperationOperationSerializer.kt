/*
 * Builds the HTTP request that cancels a network operation: a POST to
 * /sol/nslcm/v1/ns_lcm_op_occs/{nsLcmOpOccId}/cancel with no body and no extra headers.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.CancelSolNetworkOperationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CancelSolNetworkOperationOperationSerializer : HttpSerializer.NonStreaming<CancelSolNetworkOperationRequest> {
    override fun serialize(context: ExecutionContext, input: CancelSolNetworkOperationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // When the id is null, this fails with IllegalArgumentException before any path is
            // built, since the id is part of the URI.
            requireNotNull(input.nsLcmOpOccId) { "nsLcmOpOccId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("nslcm"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("ns_lcm_op_occs"))
                // The id is percent-encoded as a label, so a value such as "op/1" becomes the
                // single segment "op%2F1" and cannot add segments.
                add(PercentEncoding.SmithyLabel.encode(input.nsLcmOpOccId))
                add(PercentEncoding.Path.encode("cancel"))
            }
        }
        return builder
    }
}
