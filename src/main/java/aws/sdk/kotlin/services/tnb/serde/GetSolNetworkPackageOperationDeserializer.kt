/*
 * Turns the HTTP response of the get-package call into `GetSolNetworkPackageResponse`.
 * `deserialize` checks the status first, and a non-success response goes to the error thrower,
 * whose `Nothing` type means it never returns. On success a builder is filled from the JSON body
 * by `deserializeGetSolNetworkPackageOperationBody`. The nested `metadata` object is passed to
 * `deserializeGetSolNetworkPackageMetadataDocument`. `correctErrors` and `build` finish the
 * response. All parsing for this call goes through one `JsonDeserializer` per payload, shared with
 * the nested reader.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always throws; its error codes are those of throwPutSolNetworkPackageContentError.
 */
internal fun throwGetSolNetworkPackageError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwPutSolNetworkPackageContentError(context, call, payload)

/**
 * Fills the builder from the JSON body; members absent from it stay unset.
 */
internal fun deserializeGetSolNetworkPackageOperationBody(builder: GetSolNetworkPackageResponse.Builder, payload: ByteArray) {
    // This single instance is also passed to the metadata reader, which keeps the read position
    // consistent across the nested object.
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val NSDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdId"))
    val NSDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdName"))
    val NSDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdVersion"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VNFPKGIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vnfPkgIds"))
    // `findNextFieldIndex` matches body keys against the eight names registered here. Any key not
    // listed falls to the `else` branch and its value is skipped, whatever its shape.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NSDID_DESCRIPTOR)
        field(NSDNAME_DESCRIPTOR)
        field(NSDVERSION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VNFPKGIDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeGetSolNetworkPackageMetadataDocument(deserializer)
                NSDID_DESCRIPTOR.index -> builder.nsdId = deserializeString()
                NSDNAME_DESCRIPTOR.index -> builder.nsdName = deserializeString()
                NSDVERSION_DESCRIPTOR.index -> builder.nsdVersion = deserializeString()
                // A new map is built each time this key appears, so a repeated `tags` key replaces
                // the earlier map. Within one map a repeated key keeps the last value. For
                // example, {"a":"1","b":null,"a":"2"} gives {a=2}.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                // Element order is kept. For example, ["x",null,"y"] gives [x, y]. An empty JSON
                // array yields an empty list, not an unset member.
                VNFPKGIDS_DESCRIPTOR.index -> builder.vnfPkgIds = deserializer.deserializeList(VNFPKGIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                // A null index means the closing brace was reached. Members whose keys never
                // appeared stay unset in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetSolNetworkPackageOperationDeserializer : HttpDeserializer.NonStreaming<GetSolNetworkPackageResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetSolNetworkPackageResponse {
        val response = call.response
        // This branch always throws, so the code below only runs for success statuses.
        if (!response.status.isSuccess()) {
            throwGetSolNetworkPackageError(context, call, payload)
        }

        val builder = GetSolNetworkPackageResponse.Builder()

        // With no payload, the builder keeps all members unset, and only `correctErrors` acts on
        // it before `build`.
        if (payload != null) {
            deserializeGetSolNetworkPackageOperationBody(builder, payload)
        }

        // This is applied after body parsing, so it sees exactly the members the body supplied.
        builder.correctErrors()
        return builder.build()
    }
}
