/*
 * Builds the HTTP GET request that fetches a network package descriptor. `serialize` starts from a
 * fresh builder and sets the method. It then writes a fixed path with the caller's `nsdInfoId` as
 * the fifth of six segments. No body, headers or query parameters are added.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageDescriptorRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSolNetworkPackageDescriptorOperationSerializer : HttpSerializer.NonStreaming<GetSolNetworkPackageDescriptorRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetSolNetworkPackageDescriptorRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // This check runs inside the URL block before any segment is added, so a null id
            // throws `IllegalArgumentException` and no partial path is built.
            require(input.nsdInfoId != null) { "nsdInfoId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("nsd"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("ns_descriptors"))
                // Only this segment uses the label encoder; the literal segments use path
                // encoding. For id "abc" the path is sol/nsd/v1/ns_descriptors/abc/nsd.
                add(PercentEncoding.SmithyLabel.encode(input.nsdInfoId))
                add(PercentEncoding.Path.encode("nsd"))
            }
        }
        
        return builder
    }
}
