package aws.sdk.kotlin.services.tnb

/**
 * Compile-time constant, so Kotlin inlines this value wherever it is used.
 */
internal const val ServiceApiVersion: String = "2008-10-21"
