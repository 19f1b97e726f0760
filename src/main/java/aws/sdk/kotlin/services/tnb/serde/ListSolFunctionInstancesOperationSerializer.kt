/*
 * Builds the GET request that lists function instances: a fixed path, plus query parameters for
 * the request's maxResults and nextToken, each added only when set.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionInstancesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListSolFunctionInstancesOperationSerializer : HttpSerializer.NonStreaming<ListSolFunctionInstancesRequest> {
    override fun serialize(context: ExecutionContext, input: ListSolFunctionInstancesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/sol/vnflcm/v1/vnf_instances"
        // Query names differ from the model names: maxResults goes out as max_results and
        // nextToken as nextpage_opaque_marker; when both are null, no parameter is added.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { add("max_results", it.toString()) }
            input.nextToken?.let { add("nextpage_opaque_marker", it) }
        }
        return builder
    }
}
