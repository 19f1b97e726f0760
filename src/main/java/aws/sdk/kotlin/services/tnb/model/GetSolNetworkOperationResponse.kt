/*
 * Holds the state of one network operation: its type, state, tasks, error details, metadata and
 * tags. Only arn is required, and it is checked when the builder is built. correctErrors fills arn
 * when it is unset, so that build cannot fail.
 */
package aws.sdk.kotlin.services.tnb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a network operation.
 */
public class GetSolNetworkOperationResponse private constructor(builder: Builder) {
    /**
     * The only required member. A missing arn throws IllegalArgumentException at build time.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * Null unless the operation reported a problem.
     */
    public val error: ProblemDetails? = builder.error
    public val id: String? = builder.id
    public val lcmOperationType: LcmOperationType? = builder.lcmOperationType
    public val metadata: GetSolNetworkOperationMetadata? = builder.metadata
    public val nsInstanceId: String? = builder.nsInstanceId
    /**
     * Nullable, so readers use ?.value. The example prints null when the state is absent.
     */
    public val operationState: NsLcmOperationState? = builder.operationState
    public val tags: Map<String, String>? = builder.tags
    /**
     * Each entry pairs a task name with its status, and either may be null.
     */
    public val tasks: List<GetSolNetworkOperationTaskDetails>? = builder.tasks
    public val updateType: UpdateSolNetworkType? = builder.updateType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetSolNetworkOperationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var error: ProblemDetails? = null
        public var id: String? = null
        public var lcmOperationType: LcmOperationType? = null
        public var metadata: GetSolNetworkOperationMetadata? = null
        public var nsInstanceId: String? = null
        public var operationState: NsLcmOperationState? = null
        public var tags: Map<String, String>? = null
        public var tasks: List<GetSolNetworkOperationTaskDetails>? = null
        public var updateType: UpdateSolNetworkType? = null

        @PublishedApi
        internal constructor()

        /**
         * Only the arn check can make this throw.
         */
        @PublishedApi
        internal fun build(): GetSolNetworkOperationResponse = GetSolNetworkOperationResponse(this)

        // fills required members that are still unset with placeholder values
        internal fun correctErrors(): Builder {
            // Only arn needs a fill. Every other member may stay null.
            if (arn == null) arn = ""
            return this
        }
    }
}
