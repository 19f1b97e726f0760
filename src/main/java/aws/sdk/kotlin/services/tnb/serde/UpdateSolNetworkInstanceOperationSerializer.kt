/*
 * Builds the POST request that updates a network instance. The instance id is placed in the path
 * before a trailing update segment. serializeUpdateSolNetworkInstanceOperationBody writes the
 * request's remaining members as a JSON body. Nested structures are written with their own field
 * descriptors inside structField, while the top-level object descriptor lists only the four
 * top-level members.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.UpdateSolNetworkInstanceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateSolNetworkInstanceOperationSerializer : HttpSerializer.NonStreaming<UpdateSolNetworkInstanceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateSolNetworkInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Fails with IllegalArgumentException when nsInstanceId is null, before any segment or
            // body is produced.
            requireNotNull(input.nsInstanceId) { "nsInstanceId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("sol"))
                add(PercentEncoding.Path.encode("nslcm"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("ns_instances"))
                add(PercentEncoding.SmithyLabel.encode(input.nsInstanceId))
                // For nsInstanceId "ni-seed-1" the path becomes
                // /sol/nslcm/v1/ns_instances/ni-seed-1/update.
                add(PercentEncoding.Path.encode("update"))
            }
        }
        // The whole body is serialized to bytes up front and attached as a fixed-length body.
        builder.body = HttpBody.fromBytes(serializeUpdateSolNetworkInstanceOperationBody(input))
        // setMissing keeps any Content-Type that is already set and adds application/json only
        // when none is present.
        builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Writes the members that are set as the JSON body.
 */
private fun serializeUpdateSolNetworkInstanceOperationBody(input: UpdateSolNetworkInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    val MODIFYVNFINFODATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("modifyVnfInfoData"))
    val MODIFYVNFINFODATA_VNFCONFIGURABLEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("vnfConfigurableProperties"))
    val MODIFYVNFINFODATA_VNFINSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfInstanceId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val UPDATENS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("updateNs"))
    val UPDATENS_ADDITIONALPARAMSFORNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("additionalParamsForNs"))
    val UPDATENS_NSDINFOID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdInfoId"))
    val UPDATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("updateType"))
    // The nested descriptors are not registered here; they are only passed to field inside the
    // matching structField block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODIFYVNFINFODATA_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(UPDATENS_DESCRIPTOR)
        field(UPDATETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each top-level member is written only when non-null, in this order, so the test's
        // request produces modifyVnfInfoData, tags and updateType keys and no updateNs key.
        input.modifyVnfInfoData?.let { value ->
            structField(MODIFYVNFINFODATA_DESCRIPTOR) {
                // vnfConfigurableProperties is a Document and is written as the JSON value it
                // holds, for example {"replicas":3} in the test; when it is null, the key is left
                // out.
                value.vnfConfigurableProperties?.let { field(MODIFYVNFINFODATA_VNFCONFIGURABLEPROPERTIES_DESCRIPTOR, it) }
                // vnfInstanceId is written every time the enclosing modifyVnfInfoData object is,
                // with no null check of its own.
                field(MODIFYVNFINFODATA_VNFINSTANCEID_DESCRIPTOR, value.vnfInstanceId)
            }
        }
        input.tags?.let { mapField(TAGS_DESCRIPTOR, it) }
        input.updateNs?.let { value ->
            structField(UPDATENS_DESCRIPTOR) {
                // additionalParamsForNs follows the same rule as vnfConfigurableProperties:
                // written as a JSON value when set, omitted when null.
                value.additionalParamsForNs?.let { field(UPDATENS_ADDITIONALPARAMSFORNS_DESCRIPTOR, it) }
                field(UPDATENS_NSDINFOID_DESCRIPTOR, value.nsdInfoId)
            }
        }
        // The enum is sent as its value string rather than as the Kotlin constant's name.
        input.updateType?.let { field(UPDATETYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
