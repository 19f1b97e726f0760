/*
 * Turns a JSON object holding one nested nsd object into PutSolNetworkPackageContentMetadata. The
 * nested object is handed to deserializeNetworkArtifactMetaDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.PutSolNetworkPackageContentMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the metadata of an uploaded network package.
 */
internal fun deserializePutSolNetworkPackageContentMetadataDocument(deserializer: Deserializer): PutSolNetworkPackageContentMetadata {
    val builder = PutSolNetworkPackageContentMetadata.Builder()
    val NSD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nsd"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NSD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Passing the outer deserializer lets the nested reader consume the nsd object in
                // place, so the loop then continues with the next key of the outer object; an
                // absent nsd key leaves the member unset.
                NSD_DESCRIPTOR.index -> builder.nsd = deserializeNetworkArtifactMetaDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
