/*
 * Turns one JSON object with createdAt and lastModified keys into GetSolNetworkOperationMetadata.
 * Local descriptors name the two keys, and a loop inside deserializeStruct matches each key to a
 * descriptor index. Once the object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkOperationMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads the metadata of a network operation.
 */
internal fun deserializeGetSolNetworkOperationMetadataDocument(deserializer: Deserializer): GetSolNetworkOperationMetadata {
    val builder = GetSolNetworkOperationMetadata.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModified"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null at the end of the object, which stops the loop; keys
            // that match no registered descriptor are skipped together with their whole value.
            when (findNextFieldIndex()) {
                // Both timestamps are read as ISO-8601 strings; a key absent from the object
                // leaves its member unset on the builder.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build on every path, including an empty object where neither
    // timestamp was set.
    builder.correctErrors()
    return builder.build()
}
