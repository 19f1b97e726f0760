/*
 * Turns one JSON object into GetSolNetworkOperationTaskDetails, filling taskName as plain text and
 * taskStatus as a TaskStatus. The loop pairs each key with a descriptor index until the object
 * ends, then the builder is corrected and built.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkOperationTaskDetails
import aws.sdk.kotlin.services.tnb.model.TaskStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a task of a network operation.
 */
internal fun deserializeGetSolNetworkOperationTaskDetailsDocument(deserializer: Deserializer): GetSolNetworkOperationTaskDetails {
    val builder = GetSolNetworkOperationTaskDetails.Builder()
    val TASKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskName"))
    val TASKSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("taskStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TASKNAME_DESCRIPTOR)
        field(TASKSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys other than taskName and taskStatus fall through to skipValue, so extra members
            // in a task object are read past and dropped.
            when (findNextFieldIndex()) {
                TASKNAME_DESCRIPTOR.index -> builder.taskName = deserializeString()
                // The status arrives as a JSON string and is converted by TaskStatus.fromValue;
                // the Enum descriptor kind only labels the field and does not perform the
                // conversion.
                TASKSTATUS_DESCRIPTOR.index -> builder.taskStatus = TaskStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
