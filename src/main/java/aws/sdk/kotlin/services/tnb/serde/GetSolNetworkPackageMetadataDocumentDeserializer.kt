/*
 * Reads one JSON object into `GetSolNetworkPackageMetadata`. The descriptors for `createdAt`,
 * `lastModified` and `nsd` are registered in an object descriptor. The struct is then walked key
 * by key: both timestamps are parsed as ISO-8601, and `nsd` is handed to
 * `deserializeNetworkArtifactMetaDocument`. Keys outside these three are skipped. The finished
 * builder passes through `correctErrors` before it is built.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkPackageMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeGetSolNetworkPackageMetadataDocument(deserializer: Deserializer): GetSolNetworkPackageMetadata {
    val builder = GetSolNetworkPackageMetadata.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModified"))
    val NSD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nsd"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(NSD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key. `findNextFieldIndex` returns null once the object has no more
        // fields, which ends the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.ISO_8601)
                // The nested reader is given this same deserializer, so it consumes the `nsd`
                // object in place and the loop resumes at the next key.
                NSD_DESCRIPTOR.index -> builder.nsd = deserializeNetworkArtifactMetaDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs on every result, including one built from an empty object where none of the three
    // fields was set.
    builder.correctErrors()
    return builder.build()
}
