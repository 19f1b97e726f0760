/*
 * Holds one page of function instances and the token for the next page. Both are optional.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of function instances.
 */
public class ListSolFunctionInstancesResponse private constructor(builder: Builder) {
    /**
     * Null and empty are different cases. The example's `!!` fails only on null, and its `first()`
     * fails only on empty.
     */
    public val functionInstances: List<ListSolFunctionInstanceInfo>? = builder.functionInstances
    /**
     * Null when there is no further page, or when the service sent none.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListSolFunctionInstancesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var functionInstances: List<ListSolFunctionInstanceInfo>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        /**
         * No member is required, so build cannot throw.
         */
        @PublishedApi
        internal fun build(): ListSolFunctionInstancesResponse = ListSolFunctionInstancesResponse(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
