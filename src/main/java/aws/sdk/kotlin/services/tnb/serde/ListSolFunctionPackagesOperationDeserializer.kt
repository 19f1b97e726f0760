/*
 * Reads the response of a function package listing. The operation deserializer sends failure
 * statuses to an error handler. When a body is present, it lets
 * deserializeListSolFunctionPackagesOperationBody fill the builder from JSON: functionPackages as
 * a list of ListSolFunctionPackageInfo and nextToken as the marker for the next page. The builder
 * is corrected and built on every path, so a response with no body has all members unset.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionPackageInfo
import aws.sdk.kotlin.services.tnb.model.ListSolFunctionPackagesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListSolFunctionPackagesOperationDeserializer : HttpDeserializer.NonStreaming<ListSolFunctionPackagesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSolFunctionPackagesResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Called for any status outside the success range, before the body is read as a
            // listing.
            throwListSolFunctionInstancesError(context, call, payload)
        }
        val builder = ListSolFunctionPackagesResponse.Builder()
        // A null payload skips parsing entirely rather than handing an absent buffer to the JSON
        // reader.
        if (payload != null) {
            deserializeListSolFunctionPackagesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the builder from the JSON body; members absent from it stay unset.
 */
internal fun deserializeListSolFunctionPackagesOperationBody(builder: ListSolFunctionPackagesResponse.Builder, payload: ByteArray) {
    // One JsonDeserializer covers the whole body and is also passed to the element reader, so each
    // package is read from the current position in the same stream.
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONPACKAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("functionPackages"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONPACKAGES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Example: {"functionPackages":[{...},null],"nextToken":"t"} yields a one-element
                // list and nextToken "t"; an absent functionPackages key leaves the member null,
                // which is why the test reads it with !!.
                FUNCTIONPACKAGES_DESCRIPTOR.index -> builder.functionPackages = deserializer.deserializeList(FUNCTIONPACKAGES_DESCRIPTOR) {
                    val col0 = mutableListOf<ListSolFunctionPackageInfo>()
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        if (nextHasValue()) col0.add(deserializeListSolFunctionPackageInfoDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // A caller can pass this value as the request's nextToken, which
                // ListSolFunctionPackagesOperationSerializer writes as the nextpage_opaque_marker
                // query parameter.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
