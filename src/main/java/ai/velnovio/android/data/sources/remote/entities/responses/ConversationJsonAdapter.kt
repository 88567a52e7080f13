/*
 * Maps JSON to Conversation while keeping its default argument. fromJson records in a bitmask
 * whether messages was read. It then calls the constructor directly, or, when the key was absent,
 * calls Kotlin's default-arguments constructor through reflection and caches it in constructorRef.
 * toJson always writes the messages key.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Conversation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val nullableListOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageResponse::class.java), emptySet(), "messageResponses")

    /**
     * Volatile cache for the reflective lookup. Concurrent first calls may each look it up, but
     * every one of them stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')')
    }

    override fun fromJson(reader: JsonReader): Conversation {
        var messageResponses: List<MessageResponse>? = null
        // All bits set means every defaultable parameter still needs its default, and bit 0 stands
        // for messageResponses.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageResponses = nullableListOfMessageResponseAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, because the key was present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if messages is present, -1 and ~1 gives 0xfffffffe and the plain
        // constructor is used; if it is absent, the mask stays -1 and the code falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return Conversation(
                messageResponses = messageResponses
            )
        }
        val localConstructor: Constructor<Conversation> = this.constructorRef ?:
                Conversation::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            messageResponses,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Conversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        nullableListOfMessageResponseAdapter.toJson(writer, value.messageResponses)
        writer.endObject()
    }
}
