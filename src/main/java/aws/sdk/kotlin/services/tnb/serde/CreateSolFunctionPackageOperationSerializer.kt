/*
 * Builds the create-function-package request: a POST to the fixed path
 * /sol/vnfpkgm/v1/vnf_packages. Its JSON body is written by
 * serializeCreateSolFunctionPackageOperationBody and holds tags and no other member.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateSolFunctionPackageOperationSerializer : HttpSerializer.NonStreaming<CreateSolFunctionPackageRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSolFunctionPackageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/sol/vnfpkgm/v1/vnf_packages"
        builder.body = HttpBody.fromBytes(serializeCreateSolFunctionPackageOperationBody(input))
        // setMissing keeps a Content-Type already present on the builder and adds application/json
        // only when none is set.
        builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Writes the members that are set as the JSON body.
 */
private fun serializeCreateSolFunctionPackageOperationBody(input: CreateSolFunctionPackageRequest): ByteArray {
    val serializer = JsonSerializer()
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When tags is null nothing is written inside the struct, so the body is an empty JSON
        // object. A map such as {"env":"dev"} is written as "tags":{"env":"dev"}.
        input.tags?.let { mapField(TAGS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
