/*
 * Holds one listed function instance: its required arn and id, and optional network instance and
 * package ids. Construction checks the required pair, and correctErrors can fill them when they
 * are unset.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a function instance.
 */
public class ListSolFunctionInstanceInfo private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException if the builder left arn null. The id check on the next line
     * works the same way.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * Optional. The example prints it and sends it as the update's nsInstanceId, so a null here is
     * passed on unchecked.
     */
    public val nsInstanceId: String? = builder.nsInstanceId
    public val vnfPkgId: String? = builder.vnfPkgId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListSolFunctionInstanceInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var id: String? = null
        public var nsInstanceId: String? = null
        public var vnfPkgId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSolFunctionInstanceInfo = ListSolFunctionInstanceInfo(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Fills only nulls, then returns the same builder so the calls can be chained into
            // build.
            if (arn == null) arn = ""
            if (id == null) id = ""
            return this
        }
    }
}
