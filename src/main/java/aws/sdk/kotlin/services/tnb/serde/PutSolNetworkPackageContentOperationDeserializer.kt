/*
 * Turns the HTTP response of the PutSolNetworkPackageContent call into either a built response
 * object or a thrown exception. The deserializer class checks the status first. A non-success
 * status goes to throwPutSolNetworkPackageContentError, which reads the restJson1 error envelope
 * and hands the call to the exception deserializer for its code. A success with a body goes to the
 * body function, which reads the JSON object key by key into the builder before it is corrected
 * and built.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.PutSolNetworkPackageContentResponse
import aws.sdk.kotlin.services.tnb.model.TnbException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Return type Nothing: every path ends in a throw.
 */
internal fun throwPutSolNetworkPackageContentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes were already read, so they are reattached to a copy of the response. The
    // per-code deserializers and the error metadata read the body from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)

    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic TnbException is thrown with the
    // parse failure as its cause, and its metadata gets null details since no code or message was
    // recovered.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw TnbException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Each listed code builds its typed exception from the same payload; any other code yields a
    // plain TnbException carrying only the envelope's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> TnbException(errorDetails.message)
    }
    // Attached after the when, so every branch, including the fallback, carries the response and
    // parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * findNextFieldIndex matches the next JSON key against these descriptors and returns the matching
 * index. Keys absent from the payload leave the builder's property untouched.
 */
internal fun deserializePutSolNetworkPackageContentOperationBody(builder: PutSolNetworkPackageContentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val NSDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdId"))
    val NSDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdName"))
    val NSDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nsdVersion"))
    val VNFPKGIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vnfPkgIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NSDID_DESCRIPTOR)
        field(NSDNAME_DESCRIPTOR)
        field(NSDVERSION_DESCRIPTOR)
        field(VNFPKGIDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; unknown keys are
        // passed over with skipValue, so extra fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The nested object is read by its own function from the same deserializer
                // instance, so parsing continues from where that function stops.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializePutSolNetworkPackageContentMetadataDocument(deserializer)
                NSDID_DESCRIPTOR.index -> builder.nsdId = deserializeString()
                NSDNAME_DESCRIPTOR.index -> builder.nsdName = deserializeString()
                NSDVERSION_DESCRIPTOR.index -> builder.nsdVersion = deserializeString()
                VNFPKGIDS_DESCRIPTOR.index -> builder.vnfPkgIds =
                    deserializer.deserializeList(VNFPKGIDS_DESCRIPTOR) {
                        // For ["a", null, "b"] the list becomes ["a", "b"]; an empty JSON array
                        // gives an empty list.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class PutSolNetworkPackageContentOperationDeserializer : HttpDeserializer.NonStreaming<PutSolNetworkPackageContentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutSolNetworkPackageContentResponse {
        val response = call.response
        // A non-success status never returns here, since the error function always throws.
        if (!response.status.isSuccess()) {
            throwPutSolNetworkPackageContentError(context, call, payload)
        }
        val builder = PutSolNetworkPackageContentResponse.Builder()
        if (payload != null) {
            deserializePutSolNetworkPackageContentOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
