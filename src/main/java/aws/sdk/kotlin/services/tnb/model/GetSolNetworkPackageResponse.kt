/*
 * Holds the details of one network package: its required arn and id, and optional metadata,
 * descriptor name, id and version, tags and linked function package ids. Missing required members
 * make construction throw unless correctErrors filled them first.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a network package.
 */
public class GetSolNetworkPackageResponse private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException if the builder left arn null. The id check on the next line
     * does the same.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val metadata: GetSolNetworkPackageMetadata? = builder.metadata
    /**
     * The three nsd members are optional and may be null independently of each other.
     */
    public val nsdId: String? = builder.nsdId
    public val nsdName: String? = builder.nsdName
    public val nsdVersion: String? = builder.nsdVersion
    public val tags: Map<String, String>? = builder.tags
    /**
     * The function package ids this network package refers to. Null when none are given.
     */
    public val vnfPkgIds: List<String>? = builder.vnfPkgIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkPackageResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var id: String? = null
        public var metadata: GetSolNetworkPackageMetadata? = null
        public var nsdId: String? = null
        public var nsdName: String? = null
        public var nsdVersion: String? = null
        public var tags: Map<String, String>? = null
        public var vnfPkgIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSolNetworkPackageResponse = GetSolNetworkPackageResponse(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Replaces only nulls, so set values survive.
            if (arn == null) arn = ""
            if (id == null) id = ""
            return this
        }
    }
}
