/*
 * Builds the GET request that fetches one function package. The request is addressed only through
 * its path: the fixed segments sol, vnfpkgm, v1 and vnf_packages, then vnfPkgId. It has no query
 * string, headers or body, and the execution context is not used.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSolFunctionPackageOperationSerializer : HttpSerializer.NonStreaming<GetSolFunctionPackageRequest> {
    override fun serialize(context: ExecutionContext, input: GetSolFunctionPackageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Fails with IllegalArgumentException when vnfPkgId is null, before the label segment
            // is added, because the path cannot be built without it.
            requireNotNull(input.vnfPkgId) { "vnfPkgId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("vnfpkgm"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("vnf_packages"))
                // The id goes through SmithyLabel encoding rather than Path encoding and is added
                // as one segment; for "fp-seed-1" the path becomes
                // /sol/vnfpkgm/v1/vnf_packages/fp-seed-1.
                add(PercentEncoding.SmithyLabel.encode(input.vnfPkgId))
            }
        }
        return builder
    }
}
