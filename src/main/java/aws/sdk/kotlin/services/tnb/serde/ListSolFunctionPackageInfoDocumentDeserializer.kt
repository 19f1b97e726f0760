/*
 * Reads one function package summary object from JSON into a ListSolFunctionPackageInfo. Each
 * descriptor names one JSON key, and the object descriptor registers all ten. The struct loop then
 * matches each key found to a builder property. The metadata object is handed to its own document
 * deserializer, the three state strings become enum values, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.sdk.kotlin.services.tnb.model.ListSolFunctionPackageInfo
import aws.sdk.kotlin.services.tnb.model.OnboardingState
import aws.sdk.kotlin.services.tnb.model.OperationalState
import aws.sdk.kotlin.services.tnb.model.UsageState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Works on a shared Deserializer rather than raw bytes, so it can read an object embedded in a
 * larger document and leaves the reader positioned after this object.
 */
fun deserializeListSolFunctionPackageInfoDocument(deserializer: Deserializer) : ListSolFunctionPackageInfo {
    val builder = ListSolFunctionPackageInfo.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn")) 

    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id")) 

    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata")) 

    val ONBOARDINGSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("onboardingState")) 

    val OPERATIONALSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("operationalState")) 

    val USAGESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("usageState")) 

    val VNFPRODUCTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfProductName")) 

    val VNFPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfProvider")) 

    val VNFDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfdId")) 

    val VNFDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vnfdVersion")) 

    // The when branches below compare against the index of each descriptor registered here, so a
    // key needs both a descriptor and a registration to be read.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(ONBOARDINGSTATE_DESCRIPTOR)
        field(OPERATIONALSTATE_DESCRIPTOR)
        field(USAGESTATE_DESCRIPTOR)
        field(VNFPRODUCTNAME_DESCRIPTOR)
        field(VNFPROVIDER_DESCRIPTOR)
        field(VNFDID_DESCRIPTOR)
        field(VNFDVERSION_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) { 
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The same deserializer is passed on, so the nested metadata object is consumed in
                // place before the loop looks for the next key.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeListSolFunctionPackageMetadataDocument(deserializer)
                // A JSON null leaves the state null without calling fromValue; only a non-null
                // string is converted.
                ONBOARDINGSTATE_DESCRIPTOR.index -> builder.onboardingState = deserializeString()?.let { OnboardingState.fromValue(it) }
                OPERATIONALSTATE_DESCRIPTOR.index -> builder.operationalState = deserializeString()?.let { OperationalState.fromValue(it) }
                USAGESTATE_DESCRIPTOR.index -> builder.usageState = deserializeString()?.let { UsageState.fromValue(it) }
                VNFPRODUCTNAME_DESCRIPTOR.index -> builder.vnfProductName = deserializeString()
                VNFPROVIDER_DESCRIPTOR.index -> builder.vnfProvider = deserializeString()
                VNFDID_DESCRIPTOR.index -> builder.vnfdId = deserializeString()
                VNFDVERSION_DESCRIPTOR.index -> builder.vnfdVersion = deserializeString()
                // A null index means the object has ended; other unknown keys are skipped so that
                // extra fields in the response do not fail the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, as the operation deserializer also does for
    // the whole response.
    return builder.correctErrors().build()
}
