/*
 * Consumes a FunctionArtifactMeta JSON object from a Deserializer positioned at it, and returns an
 * empty FunctionArtifactMeta once the whole object has been read.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.FunctionArtifactMeta
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the metadata of a function package's artifacts; none of its members is kept.
 */
internal fun deserializeFunctionArtifactMetaDocument(deserializer: Deserializer): FunctionArtifactMeta {
    val builder = FunctionArtifactMeta.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    // The descriptor registers no fields, so every field found takes the skip branch. Reading to
    // the end still matters, because it leaves the deserializer past this object for the caller.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
