/*
 * Reads one JSON object into GetSolFunctionPackageMetadata, taking createdAt and lastModified as
 * ISO-8601 instants. The nested vnfd object is handed to deserializeFunctionArtifactMetaDocument
 * on the same deserializer. The caller must have the deserializer positioned at this object, as
 * the package body reader does for its metadata key.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeGetSolFunctionPackageMetadataDocument(deserializer: Deserializer): GetSolFunctionPackageMetadata {
    val builder = GetSolFunctionPackageMetadata.Builder()
        val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
            val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModified"))
            val VNFD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vnfd"))
        // The loop below matches keys to fields through these descriptors' index values.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CREATEDAT_DESCRIPTOR)
            field(LASTMODIFIED_DESCRIPTOR)
            field(VNFD_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // At the object's end findNextFieldIndex gives null, which ends the loop; keys not
                // declared above are skipped, and absent keys leave their builder members unset.
                when (findNextFieldIndex()) {
                    CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                    LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.ISO_8601)
                    // Passing the same deserializer lets the nested reader consume the vnfd value,
                    // and this loop resumes at the next key.
                    VNFD_DESCRIPTOR.index -> builder.vnfd = deserializeFunctionArtifactMetaDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }

    // correctErrors runs before build.
    builder.correctErrors()
    return builder.build()
}
