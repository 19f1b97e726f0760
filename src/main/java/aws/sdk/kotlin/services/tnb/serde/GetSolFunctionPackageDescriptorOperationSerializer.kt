/*
 * Builds the HTTP request for GetSolFunctionPackageDescriptor: a bodiless GET to
 * sol/vnfpkgm/v1/vnf_packages/{vnfPkgId}/vnfd, with an optional Accept header.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageDescriptorRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSolFunctionPackageDescriptorOperationSerializer : HttpSerializer.NonStreaming<GetSolFunctionPackageDescriptorRequest> {
    override fun serialize(context: ExecutionContext, input: GetSolFunctionPackageDescriptorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The id is needed for the path, so a null id throws IllegalArgumentException before the
        // URL is built.
        requireNotNull(input.vnfPkgId) { "vnfPkgId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("sol"))
            add(PercentEncoding.Path.encode("vnfpkgm"))
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("vnf_packages"))
            // Label encoding escapes the caller's id as one segment value, while the literal
            // segments around it use path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.vnfPkgId))
            add(PercentEncoding.Path.encode("vnfd"))
        }
        // The Accept header comes from the enum's value and is left out when accept is null.
        input.accept?.let { builder.headers.append("Accept", it.value) }
        return builder
    }
}
