// Stand-in for the runtime's JSON reader and writer, written from this repo's callers on Jackson.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.ByteArrayOutputStream

class JsonSerialName(val name: String)

/**
 * Reads JSON from [payload] with one token of look-ahead.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JsonFactory().createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var peeked: JsonToken? = null
    private var hasPeeked = false

    private fun peek(): JsonToken? {
        if (!hasPeeked) {
            peeked = parser.nextToken()
            hasPeeked = true
        }
        return peeked
    }

    private fun next(): JsonToken? = peek().also { hasPeeked = false }

    private fun expect(token: JsonToken) {
        val found = next()
        check(found == token) { "Expected $token in JSON, found $found" }
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor) = expect(JsonToken.START_ARRAY)

    override fun beginMap(descriptor: SdkFieldDescriptor) = expect(JsonToken.START_OBJECT)

    override fun findNextFieldIndex(): Int? = when (val token = next()) {
        JsonToken.END_OBJECT -> null.also { structs.removeLast() }
        JsonToken.FIELD_NAME -> structs.last().fields.find { it.serialName.name == parser.currentName() }?.index ?: -1
        else -> error("Expected a field name in JSON, found $token")
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean = peek() != JsonToken.END_ARRAY || next() == null

    override fun hasNextEntry(): Boolean = peek() != JsonToken.END_OBJECT || next() == null

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        val token = next()
        check(token != null && token.isScalarValue && token != JsonToken.VALUE_NULL) { "Expected a string in JSON, found $token" }
        return parser.text
    }

    /**
     * format is ignored here and the text is always read as ISO-8601; the runtime reads the form
     * that the format names.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromIso8601(deserializeString())

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}

/**
 * Writes JSON request bodies.
 */
class JsonSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = ObjectMapper().createGenerator(out)

    fun serializeStruct(descriptor: SdkObjectDescriptor, block: JsonSerializer.() -> Unit) {
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    fun structField(descriptor: SdkFieldDescriptor, block: JsonSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName.name)
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName.name, value)

    /** Writes the JSON that the document holds. */
    fun field(descriptor: SdkFieldDescriptor, value: Document) = generator.writeObjectField(descriptor.serialName.name, value.value)

    fun mapField(descriptor: SdkFieldDescriptor, value: Map<String, String>) = generator.writeObjectField(descriptor.serialName.name, value)

    fun toByteArray(): ByteArray {
        generator.close()
        return out.toByteArray()
    }
}
