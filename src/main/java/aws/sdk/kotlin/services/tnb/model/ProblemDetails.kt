/*
 * Holds a failure's details and is built through the DSL invoke on a Builder. detail is required
 * and is checked when build constructs the object, while title may stay null.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a failed network operation.
 */
public class ProblemDetails private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException when the builder's detail is null. build
     * therefore fails unless detail was set or correctErrors ran first.
     */
    public val detail: String = requireNotNull(builder.detail) { "A non-null value must be provided for detail" }
    public val title: String? = builder.title

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ProblemDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var detail: String? = null
        public var title: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProblemDetails = ProblemDetails(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            if (detail == null) detail = ""
            return this
        }
    }
}
