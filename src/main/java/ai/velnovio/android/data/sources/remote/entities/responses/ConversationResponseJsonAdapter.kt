/*
 * Reads and writes ConversationResponse JSON through Moshi. fromJson matches keys against a
 * prebuilt options table and records in a bit mask which keys arrived. If both did, it calls the
 * primary constructor; otherwise it calls a cached reflective default-argument constructor so that
 * absent keys take their declared defaults. toJson writes both keys in a fixed order.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationResponse>() {
    /**
     * Indexes 0 and 1 here select the when branches and the mask bits in fromJson, so reordering
     * these names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation", "success")

    private val nullableConversationAdapter: JsonAdapter<Conversation?> =
        moshi.adapter(Conversation::class.java, emptySet(), "conversation")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<ConversationResponse>? = null

    override fun fromJson(reader: JsonReader): ConversationResponse {
        var conversation: Conversation? = null
        var success: Boolean? = false
        // All bits are set at the start; bit 0 is cleared for conversation and bit 1 for success.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversation = nullableConversationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for success is rejected, while a null conversation is
                    // accepted.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Seeing both keys leaves 0xfffffffc. For {"success": true} the mask is 0xfffffffd, so the
        // else branch passes the mask with bit 0 still set and conversation gets its default.
        return if (mask == 0xfffffffc.toInt()) {
            ConversationResponse(
                conversation = conversation,
                success = success!! // Safe because mask guarantees its non-null.
            )
        } else {
            val constructor: Constructor<ConversationResponse> =
                constructorRef
                    ?: ConversationResponse::class.java.getDeclaredConstructor(
                        Conversation::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            constructor.newInstance(conversation, success, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversation")
        nullableConversationAdapter.toJson(writer, value_.conversation)

        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.endObject()
    }

    /**
     * Capacity 42 equals the length of the built text: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConversationResponse").append(')')
    }
}
