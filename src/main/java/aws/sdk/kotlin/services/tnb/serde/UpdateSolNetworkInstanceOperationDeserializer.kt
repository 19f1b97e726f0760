/*
 * Reads the response to a network instance update. Failure statuses are first handed to
 * throwGetSolNetworkOperationError. Otherwise, a present body is parsed by
 * deserializeUpdateSolNetworkInstanceOperationBody into nsLcmOpOccId and a string-to-string tags
 * map. The builder is corrected and built whether or not a body arrived.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.UpdateSolNetworkInstanceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateSolNetworkInstanceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateSolNetworkInstanceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateSolNetworkInstanceResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Reached for any status outside the success range, before the body is read as an
            // update result.
            throwGetSolNetworkOperationError(context, call, payload)
        }
        val builder = UpdateSolNetworkInstanceResponse.Builder()
        // Without a body, nsLcmOpOccId and tags both stay unset.
        if (payload != null) {
            deserializeUpdateSolNetworkInstanceOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the builder from the JSON body; members absent from it stay unset.
 */
internal fun deserializeUpdateSolNetworkInstanceOperationBody(builder: UpdateSolNetworkInstanceResponse.Builder, payload: ByteArray) {
    // The same deserializer reads the outer object and the tags map, so map entries are taken from
    // the current position in one stream.
    val deserializer = JsonDeserializer(payload)
    val NSLCMOPOCCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsLcmOpOccId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NSLCMOPOCCID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // This id names the lifecycle operation started by the update; the test passes it
                // to getSolNetworkOperation and cancelSolNetworkOperation.
                NSLCMOPOCCID_DESCRIPTOR.index -> builder.nsLcmOpOccId = deserializeString()
                // Example: {"tags":{"change":"42","x":null}} gives tags {change=42}; a repeated
                // key keeps its later value, because each assignment overwrites the map entry.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
