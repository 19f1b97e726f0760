/*
 * Turns a GetSolFunctionPackage HTTP response into GetSolFunctionPackageResponse. On a non-success
 * status the deserializer class hands the call to throwGetSolFunctionPackageError, which defers to
 * the content operation's error handling. Otherwise a non-null body is parsed as one JSON object
 * into a fresh builder, and correctErrors runs before build. Parsing reads string members
 * directly, passes three state strings to their enums' fromValue, reads tags as a string map, and
 * gives the metadata object to deserializeGetSolFunctionPackageMetadataDocument.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.GetSolFunctionPackageResponse
import aws.sdk.kotlin.services.tnb.model.OnboardingState
import aws.sdk.kotlin.services.tnb.model.OperationalState
import aws.sdk.kotlin.services.tnb.model.UsageState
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

/**
 * Always throws; its error codes are those of throwGetSolFunctionPackageContentError.
 */
internal fun throwGetSolFunctionPackageError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwGetSolFunctionPackageContentError(context, call, payload)

/**
 * Fills the builder from the JSON body; members absent from it stay unset.
 */
internal fun deserializeGetSolFunctionPackageOperationBody(builder: GetSolFunctionPackageResponse.Builder, payload: ByteArray) {
    // Each call parses its own copy of the payload with a new deserializer.
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with its serial kind; the loop below matches on their index
    // values.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val ONBOARDINGSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("onboardingState"))
    val OPERATIONALSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationalState"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val USAGESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("usageState"))
    val VNFPRODUCTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfProductName"))
    val VNFPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfProvider"))
    val VNFDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfdId"))
    val VNFDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfdVersion"))
    // A body key not listed here matches no descriptor and reaches the skipValue branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(ONBOARDINGSTATE_DESCRIPTOR)
        field(OPERATIONALSTATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(USAGESTATE_DESCRIPTOR)
        field(VNFPRODUCTNAME_DESCRIPTOR)
        field(VNFPROVIDER_DESCRIPTOR)
        field(VNFDID_DESCRIPTOR)
        field(VNFDVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may arrive in any order; a key that appears twice is assigned twice, and the
            // later value stays.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The nested object is read by the same deserializer, so reading continues at this
                // object's next key.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeGetSolFunctionPackageMetadataDocument(deserializer)
                // The raw string goes to fromValue unchanged; the mapping to an enum constant is
                // decided there, as it is for the other two states.
                ONBOARDINGSTATE_DESCRIPTOR.index -> builder.onboardingState = OnboardingState.fromValue(deserializeString())
                OPERATIONALSTATE_DESCRIPTOR.index -> builder.operationalState = OperationalState.fromValue(deserializeString())
                // A new map is built each time tags is read; for example
                // {"env":"dev","env":"prod"} gives env=prod, because assignment overwrites an
                // earlier key.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed and left out of the map
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    // The map is the lambda's result and becomes builder.tags; an empty JSON
                    // object gives an empty map, not null.
                    map0
                }
                USAGESTATE_DESCRIPTOR.index -> builder.usageState = UsageState.fromValue(deserializeString())
                VNFPRODUCTNAME_DESCRIPTOR.index -> builder.vnfProductName = deserializeString()
                VNFPROVIDER_DESCRIPTOR.index -> builder.vnfProvider = deserializeString()
                VNFDID_DESCRIPTOR.index -> builder.vnfdId = deserializeString()
                VNFDVERSION_DESCRIPTOR.index -> builder.vnfdVersion = deserializeString()
                // null marks the end of the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetSolFunctionPackageOperationDeserializer : HttpDeserializer.NonStreaming<GetSolFunctionPackageResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSolFunctionPackageResponse {
        val response = call.response
        // throwGetSolFunctionPackageError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwGetSolFunctionPackageError(context, call, payload)
        }
        val builder = GetSolFunctionPackageResponse.Builder()
        // A null payload skips parsing, so the builder reaches correctErrors with every member
        // unset.
        if (payload != null) {
            deserializeGetSolFunctionPackageOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
