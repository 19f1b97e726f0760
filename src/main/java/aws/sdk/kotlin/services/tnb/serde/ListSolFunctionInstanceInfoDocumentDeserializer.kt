/*
 * Turns one entry of a function instance listing into ListSolFunctionInstanceInfo. It reads the
 * four string members arn, id, nsInstanceId and vnfPkgId from their JSON keys. Each key is matched
 * to its descriptor index inside deserializeStruct until the object ends, then the builder is
 * corrected and built.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionInstanceInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one listed function instance.
 */
internal fun deserializeListSolFunctionInstanceInfoDocument(deserializer: Deserializer): ListSolFunctionInstanceInfo {
    val builder = ListSolFunctionInstanceInfo.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NSINSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsInstanceId"))
    val VNFPKGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfPkgId"))
    // Only descriptors registered in this object descriptor can be matched; a key whose descriptor
    // were left out here would fall to skipValue even though its descriptor exists.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NSINSTANCEID_DESCRIPTOR)
        field(VNFPKGID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Members are set in whatever order their keys appear, and a missing key leaves its
            // member unset.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NSINSTANCEID_DESCRIPTOR.index -> builder.nsInstanceId = deserializeString()
                // In the test, the first seeded instance reads back with nsInstanceId "ni-seed-1"
                // and vnfPkgId "fp-seed-1".
                VNFPKGID_DESCRIPTOR.index -> builder.vnfPkgId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
