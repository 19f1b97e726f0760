/*
 * Turns the HTTP response of a GetSolNetworkOperation call into either a
 * GetSolNetworkOperationResponse or a thrown exception. The deserializer class checks the status
 * first. A non-success status goes to throwGetSolNetworkOperationError, which reads the restJson1
 * error code and picks a matching exception deserializer. Otherwise
 * deserializeGetSolNetworkOperationOperationBody fills a builder from the JSON payload, if there
 * is one, and the builder is then built. Nested structures such as error, metadata and each task
 * element are handed to other document deserializers that read from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolNetworkOperationResponse
import aws.sdk.kotlin.services.tnb.model.GetSolNetworkOperationTaskDetails
import aws.sdk.kotlin.services.tnb.model.LcmOperationType
import aws.sdk.kotlin.services.tnb.model.NsLcmOperationState
import aws.sdk.kotlin.services.tnb.model.TnbException
import aws.sdk.kotlin.services.tnb.model.UpdateSolNetworkType
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Returns Nothing, so every path ends in a throw: either a parse failure or the exception chosen
 * for the error code.
 */
internal fun throwGetSolNetworkOperationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is already held as bytes, so the response is rebuilt around those bytes and the
    // call copied. This lets the per-error deserializers and the metadata step read the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error at all, a generic TnbException is thrown
    // with the parse failure as its cause, and its metadata is set with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw TnbException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Example: code "ValidationException" goes to ValidationExceptionDeserializer; any code not
    // listed here goes to a plain TnbException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> TnbException(errorDetails.message)
    }

    // Metadata is set after the branch is chosen, so the exception from every branch carries the
    // response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder in place; a field that is missing from the JSON leaves its builder value as it
 * was.
 */
internal fun deserializeGetSolNetworkOperationOperationBody(builder: GetSolNetworkOperationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with a value kind; registering them in OBJ_DESCRIPTOR is
    // what gives each one the index matched in the loop below.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("error"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LCMOPERATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("lcmOperationType"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val NSINSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsInstanceId"))
    val OPERATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationState"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TASKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tasks"))
    val UPDATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("updateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LCMOPERATIONTYPE_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NSINSTANCEID_DESCRIPTOR)
        field(OPERATIONSTATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TASKS_DESCRIPTOR)
        field(UPDATETYPE_DESCRIPTOR)
    }

    // Fields are read in whatever order the JSON has them, and findNextFieldIndex returns null at
    // the end of the object. Keys that match no descriptor are skipped, so extra fields do not
    // stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The nested struct is read by the same deserializer, continuing from its current
                // position in the payload.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeProblemDetailsDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Enum fields arrive as strings and are converted with fromValue; operationState
                // and updateType below work the same way.
                LCMOPERATIONTYPE_DESCRIPTOR.index -> builder.lcmOperationType = LcmOperationType.fromValue(deserializeString())
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeGetSolNetworkOperationMetadataDocument(deserializer)
                NSINSTANCEID_DESCRIPTOR.index -> builder.nsInstanceId = deserializeString()
                OPERATIONSTATE_DESCRIPTOR.index -> builder.operationState = NsLcmOperationState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> {
                    // Example: {"a":"x","b":null} yields the map {a=x}, because the null entry is
                    // consumed but not stored.
                    builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null values are consumed and left out of the map
                            if (nextHasValue()) {
                                map0[k0] = deserializeString()
                            } else {
                                deserializeNull()
                            }
                        }
                        map0
                    }
                }
                TASKS_DESCRIPTOR.index -> {
                    // Example: a tasks array of [task, null] yields a one-element list; each
                    // non-null element is parsed as a full task-details object.
                    builder.tasks = deserializer.deserializeList(TASKS_DESCRIPTOR) {
                        val col0 = mutableListOf<GetSolNetworkOperationTaskDetails>()
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            if (nextHasValue()) {
                                col0.add(deserializeGetSolNetworkOperationTaskDetailsDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                UPDATETYPE_DESCRIPTOR.index -> builder.updateType = UpdateSolNetworkType.fromValue(deserializeString())
                null -> break@loop // found the end of the struct
                else -> skipValue()
            }
        }
    }
}

/**
 * The status is checked before the body is read, so an error body is never parsed as success
 * fields.
 */
internal class GetSolNetworkOperationOperationDeserializer : HttpDeserializer.NonStreaming<GetSolNetworkOperationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolNetworkOperationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetSolNetworkOperationError(context, call, payload)
        }
        val builder = GetSolNetworkOperationResponse.Builder()
        // With a null payload, the response is built with every field unset.
        if (payload != null) {
            deserializeGetSolNetworkOperationOperationBody(builder, payload)
        }

        // correctErrors runs on every success path, including one with no payload, after the body
        // has set its fields and before build.
        builder.correctErrors()
        return builder.build()
    }
}
