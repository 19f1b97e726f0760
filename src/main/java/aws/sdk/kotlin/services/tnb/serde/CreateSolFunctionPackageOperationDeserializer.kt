/*
 * Turns the HTTP response of the function-package create operation into a
 * CreateSolFunctionPackageResponse or a thrown exception. A non-2xx status goes to
 * throwCreateSolFunctionPackageError, which reads the restJson1 error code and throws the matching
 * modeled exception. On a 2xx response, deserializeCreateSolFunctionPackageOperationBody reads the
 * body field by field into the Builder, and correctErrors fills unset required members before
 * build.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageResponse
import aws.sdk.kotlin.services.tnb.model.OnboardingState
import aws.sdk.kotlin.services.tnb.model.OperationalState
import aws.sdk.kotlin.services.tnb.model.TnbException
import aws.sdk.kotlin.services.tnb.model.UsageState
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateSolFunctionPackageOperationDeserializer : HttpDeserializer.NonStreaming<CreateSolFunctionPackageResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSolFunctionPackageResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Returns Nothing, so the rest of the method runs only on success.
            throwCreateSolFunctionPackageError(context, call, payload)
        }
        val builder = CreateSolFunctionPackageResponse.Builder()
        // With no payload the builder stays empty, and correctErrors below supplies any required
        // members.
        if (payload != null) {
            deserializeCreateSolFunctionPackageOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. A known restJson1 error code maps to its modeled exception, any other to a TnbException carrying the parsed message.
 */
internal fun throwCreateSolFunctionPackageError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read off the response, so it is put back into a wrapped
    // response and a copied call. The exception deserializers and setAseErrorMetadata read from
    // these rather than from the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still ends in a TnbException. That
        // exception carries the parse failure as its cause and the response metadata, but no error
        // details.
        throw TnbException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Each modeled deserializer builds its exception from the same payload. An unlisted code such
    // as "ResourceNotFoundException" falls through to a plain TnbException with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> TnbException(errorDetails.message)
    }
    // Attaches the wrapped response and the parsed error details to whichever exception was
    // chosen, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder from the JSON body; members absent from it stay unset.
 */
internal fun deserializeCreateSolFunctionPackageOperationBody(builder: CreateSolFunctionPackageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val ONBOARDINGSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("onboardingState"))
    val OPERATIONALSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationalState"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val USAGESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("usageState"))
    // Fields are registered in this order, and findNextFieldIndex reports the matching
    // descriptor's index, which the branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ONBOARDINGSTATE_DESCRIPTOR)
        field(OPERATIONALSTATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(USAGESTATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // An enum string the client does not list, such as "PENDING", becomes
                // OnboardingState.SdkUnknown("PENDING") rather than an error; the same holds for
                // the other two states.
                ONBOARDINGSTATE_DESCRIPTOR.index -> builder.onboardingState = OnboardingState.fromValue(deserializeString())
                OPERATIONALSTATE_DESCRIPTOR.index -> builder.operationalState = OperationalState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    // For example, {"env":"dev","owner":null} yields a map holding only env=dev.
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                USAGESTATE_DESCRIPTOR.index -> builder.usageState = UsageState.fromValue(deserializeString())
                // null means the object has no more fields and ends the loop. Any field not
                // registered above is skipped, so extra response fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
