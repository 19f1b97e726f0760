/*
 * Turns the HTTP response of the list-function-instances call into either a
 * ListSolFunctionInstancesResponse or a thrown exception. The deserializer class checks the status
 * first. A non-success status goes to throwListSolFunctionInstancesError, which never returns. A
 * success status fills a response builder from the JSON body. The error path reads the restJson1
 * error code, picks a matching exception deserializer and attaches error metadata before throwing,
 * while the body path walks the top-level JSON object for the instance list and the paging token.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionInstanceInfo
import aws.sdk.kotlin.services.tnb.model.ListSolFunctionInstancesResponse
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

internal fun throwListSolFunctionInstancesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing  {
    // The payload bytes have already been read, so they are attached to a copy of the response and
    // call; the exception deserializers below read from this copy rather than from the original
    // call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // determine error
    val errorDetails = try {
        
        // The error code and message come from both the response headers and the body.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic TnbException keeps the parse failure as
        // its cause, and metadata is set with null details because none were read.
        val e = TnbException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Four known codes each map to their own exception deserializer, e.g. "ValidationException"
    // goes to ValidationExceptionDeserializer; any other code falls to a plain TnbException that
    // carries the parsed message.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val deserializer = ThrottlingExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            // Metadata is attached after the exception is built so that the thrown exception
            // carries the wrapped response and the parsed error details.
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "AccessDeniedException" -> {
            val deserializer = AccessDeniedExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            val e = TnbException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

/**
 * Fills the builder from a success body; the field descriptors are rebuilt on each call.
 */
internal fun deserializeListSolFunctionInstancesOperationBody(builder: ListSolFunctionInstancesResponse.Builder, payload: ByteArray) {  
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("functionInstances")) 

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken")) 

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONINSTANCES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    
    // findNextFieldIndex returns null at the end of the object, which ends the loop; keys with no
    // descriptor fall to skipValue and are ignored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) { 
            when (findNextFieldIndex()) {
                FUNCTIONINSTANCES_DESCRIPTOR.index -> builder.functionInstances =
                    deserializer.deserializeList(FUNCTIONINSTANCES_DESCRIPTOR) {
                        val col0 = mutableListOf<ListSolFunctionInstanceInfo>()
                        while (hasNextElement()) {
                            // Null array entries are consumed with deserializeNull and then
                            // dropped through continue, so [a, null, b] yields a two-element list.
                            val el0 = if (nextHasValue()) {
                                    deserializeListSolFunctionInstanceInfoDocument(deserializer)
                                } else { deserializeNull(); null } ?: continue
                            col0.add(el0)
                        }
                        col0
                    }
                // This token is what a caller sends back as the request nextToken to fetch the
                // next page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ListSolFunctionInstancesOperationDeserializer : HttpDeserializer.NonStreaming<ListSolFunctionInstancesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSolFunctionInstancesResponse {
        val response = call.response
        // The error function returns Nothing, so the builder code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwListSolFunctionInstancesError(context, call, payload)
        }
        val builder = ListSolFunctionInstancesResponse.Builder()
        // With no payload the builder is left empty and every field stays unset.
        if (payload != null) {
            deserializeListSolFunctionInstancesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
