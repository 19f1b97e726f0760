/*
 * Carries the paging inputs for listing function instances: an optional page size and a
 * continuation token.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for a page of function instances.
 */
public class ListSolFunctionInstancesRequest private constructor(builder: Builder) {
    /**
     * Null leaves the page size unset. The example sends neither field.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * To get the next page, set this to the nextToken from the previous response.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListSolFunctionInstancesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSolFunctionInstancesRequest = ListSolFunctionInstancesRequest(this)
    }
}
