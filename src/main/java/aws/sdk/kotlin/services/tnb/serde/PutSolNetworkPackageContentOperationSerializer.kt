/*
 * Builds the HTTP PUT request that uploads network package content. The path ends in the
 * label-encoded nsdInfoId followed by nsd_content, and the file bytes, when given, become the
 * body.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.PutSolNetworkPackageContentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutSolNetworkPackageContentOperationSerializer : HttpSerializer.NonStreaming<PutSolNetworkPackageContentRequest> {
    override fun serialize(context: ExecutionContext, input: PutSolNetworkPackageContentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PUT

        builder.url {
            // The ID is a path label, so a null value fails here with IllegalArgumentException
            // before any segment is added.
            require(input.nsdInfoId != null) { "nsdInfoId is bound to the URI and must not be null" }
            path.encodedSegments {
                    add(PercentEncoding.Path.encode("sol"))
                    add(PercentEncoding.Path.encode("nsd"))
                    add(PercentEncoding.Path.encode("v1"))
                    add(PercentEncoding.Path.encode("ns_descriptors"))
                    add(PercentEncoding.SmithyLabel.encode(input.nsdInfoId))
                    add(PercentEncoding.Path.encode("nsd_content"))
            }
        }

        // An explicit content type is appended first, so the later setMissing calls keep it and
        // fill in application/octet-stream only when no Content-Type is set.
        input.contentType?.let {
                builder.headers.append("Content-Type", it.value)
        }
        input.file?.let {
            builder.body = HttpBody.fromBytes(it)
        }

        if (builder.body !is HttpBody.Empty) {
            // skip setting content-type if body empty
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }

        // default content type when no file payload is given
        if ( input.file == null) {
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }
        return builder
    }
}
