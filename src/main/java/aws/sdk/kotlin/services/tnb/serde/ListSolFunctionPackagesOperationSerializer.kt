/*
 * Builds the GET request that lists function packages, with a fixed path and up to two optional
 * paging values in the query string.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionPackagesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListSolFunctionPackagesOperationSerializer : HttpSerializer.NonStreaming<ListSolFunctionPackagesRequest> {
    override fun serialize(context: ExecutionContext, input: ListSolFunctionPackagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The path is assigned in already-encoded form, so it is used as written, with no
        // per-segment encoding.
        builder.url.path.encoded = "/sol/vnfpkgm/v1/vnf_packages"
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // Only members that are set are added: maxResults 25 gives max_results=25, and with
            // both members null, as in the test's empty request, no query parameter is sent.
            input.maxResults?.let { add("max_results", it.toString()) }
            input.nextToken?.let { add("nextpage_opaque_marker", it) }
        }
        return builder
    }
}
