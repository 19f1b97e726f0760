// Stand-in for the runtime's serialization descriptors and deserializer, written from this repo's callers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

enum class SerialKind { String, Enum, Timestamp, List, Map, Struct, Document }

/**
 * One member of a struct; [index] is its place in the struct's descriptor.
 */
class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName) {
    var index: Int = 0
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/**
 * Reads a document value by value; the block forms below scope a struct, a list or a map.
 */
interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun beginList(descriptor: SdkFieldDescriptor)
    fun beginMap(descriptor: SdkFieldDescriptor)

    /** The index of the struct's next field, -1 for one it doesn't name, null at its end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
    fun hasNextElement(): Boolean
    fun hasNextEntry(): Boolean
    fun key(): String

    /** False when the next value is null. */
    fun nextHasValue(): Boolean
    fun deserializeString(): String
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull(): Nothing?
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
    beginStruct(descriptor)
    return block()
}

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginList(descriptor)
    return block()
}

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginMap(descriptor)
    return block()
}
