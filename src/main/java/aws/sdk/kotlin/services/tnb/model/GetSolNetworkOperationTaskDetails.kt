/*
 * Holds one task of a network operation, its name and status, both optional. It is built through
 * the usual builder block.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A task of a network operation.
 */
public class GetSolNetworkOperationTaskDetails private constructor(builder: Builder) {
    /**
     * Both members are nullable, so code that formats a task has to accept null.
     */
    public val taskName: String? = builder.taskName
    public val taskStatus: TaskStatus? = builder.taskStatus

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkOperationTaskDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var taskName: String? = null
        public var taskStatus: TaskStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * Nothing is checked, so build always succeeds.
         */
        @PublishedApi
        internal fun build(): GetSolNetworkOperationTaskDetails = GetSolNetworkOperationTaskDetails(this)

        // no required members to fill in
        internal fun correctErrors(): Builder = this
    }
}
