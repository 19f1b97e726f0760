// Stand-in for the runtime's per-call context, written from this repo's callers.
package aws.smithy.kotlin.runtime.operation

/**
 * The state of one operation's call; the serializers and deserializers here keep none.
 */
class ExecutionContext
