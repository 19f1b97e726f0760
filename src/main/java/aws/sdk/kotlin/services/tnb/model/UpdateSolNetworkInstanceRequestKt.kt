@file:JvmName("UpdateSolNetworkInstanceRequestKt")

package aws.sdk.kotlin.services.tnb.model

// Companion references used by the nested DSL builders of UpdateSolNetworkInstanceRequest.
internal val awsSdkKotlinServicesTnbModelUpdateSolNetworkModifyDslBuilderRef = UpdateSolNetworkModify

/**
 * Holds the companion object, so invoke here is the companion's DSL factory.
 */
internal val awsSdkKotlinServicesTnbModelUpdateSolNetworkServiceDataDslBuilderRef = UpdateSolNetworkServiceData
