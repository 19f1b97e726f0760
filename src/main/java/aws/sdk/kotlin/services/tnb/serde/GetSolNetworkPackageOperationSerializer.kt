/*
 * Builds the GET request that fetches one network package. The request is addressed only through
 * its path: the fixed segments sol, nsd, v1 and ns_descriptors, then nsdInfoId. It carries no
 * query string, headers or body.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSolNetworkPackageOperationSerializer : HttpSerializer.NonStreaming<GetSolNetworkPackageRequest> {
    override fun serialize(context: ExecutionContext, input: GetSolNetworkPackageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Fails with IllegalArgumentException when nsdInfoId is null, before any segment is
            // added, since the last path segment depends on it.
            requireNotNull(input.nsdInfoId) { "nsdInfoId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("nsd"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("ns_descriptors"))
                // The id is added as one segment with SmithyLabel encoding; for "np-seed-1" the
                // path is /sol/nsd/v1/ns_descriptors/np-seed-1.
                add(PercentEncoding.SmithyLabel.encode(input.nsdInfoId))
            }
        }
        return builder
    }
}
