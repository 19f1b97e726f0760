/*
 * Holds the input for creating a function package, which carries only an optional map of tags.
 * Requests are built through the companion invoke or derived with copy, and each fills a Builder
 * that the private constructor reads once. The printed form hides the tags entirely, while
 * equality and hashing still compare the full map.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateSolFunctionPackageRequest private constructor(builder: Builder) {
    /**
     * The tags to be added to the function package.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("CreateSolFunctionPackageRequest")
        append("(")
        // This literal text is printed whether tags is null, empty or populated, so the map's
        // contents never appear in toString output.
        append("tags=*** Sensitive Data Redacted ***")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = tags.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSolFunctionPackageRequest

        if (tags != other.tags) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest) : this() {
            // The builder takes the same map reference as the source request, so a copy shares
            // that map rather than duplicating it.
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest = aws.sdk.kotlin.services.tnb.model.CreateSolFunctionPackageRequest(this)

        // no required members to fill in
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
