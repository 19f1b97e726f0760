/*
 * Turns one JSON object into ProblemDetails, reading its detail and title strings. Keys are
 * matched to descriptor indices until the object ends, and any other key is skipped.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ProblemDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the error of a failed network operation.
 */
internal fun deserializeProblemDetailsDocument(deserializer: Deserializer): ProblemDetails {
    val builder = ProblemDetails.Builder()
    val DETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("detail"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("title"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DETAIL_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
    }

    // The loop runs inside deserializeStruct and ends when findNextFieldIndex returns null at the
    // close of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Either member may be missing; it then stays unset, and correctErrors still runs
                // before build.
                DETAIL_DESCRIPTOR.index -> builder.detail = deserializeString()
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
