// Stand-in for the runtime's untyped document, written from this repo's callers.
package aws.smithy.kotlin.runtime.content

/**
 * A JSON value of any shape: a map, list, string, number, boolean or null.
 */
class Document(val value: Any?)
