/*
 * Converts VelnovioChatResponse to and from JSON with Moshi, recording in a bit mask which
 * optional string fields appeared. When messageId, text and finalText all appeared, the primary
 * constructor is used. Otherwise a cached synthetic defaults constructor receives the mask. Index
 * is checked for null while reading and for absence before either constructor runs, and writing
 * always emits the four names in the same order.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps VelnovioChatResponse by the four keys in options; index is required, the other three may be
 * absent.
 */
class VelnovioChatResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelnovioChatResponse>() {

    /**
     * This order sets the branch numbers and mask bits: messageId is bit 0, text is bit 1, index
     * is bit 2, finalText is bit 3.
     */
    private val options = JsonReader.Options.of(
        "messageId",
        "text",
        "index",
        "finalText"
    )

    /**
     * Shared by messageId, text and finalText for both reading and writing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "messageId"
    )

    /**
     * Primitive int adapter. Its result is still checked for null in readNonNull.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "index"
    )

    /**
     * Looked up on the first read that lacks an optional key and reused afterwards. Concurrent
     * first reads may each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VelnovioChatResponse>? = null

    override fun fromJson(reader: JsonReader): VelnovioChatResponse? {
        return reader.readNonNull()
    }

    private fun JsonReader.readNonNull(): VelnovioChatResponse {
        var messageId: String? = null
        var text: String? = null
        var index: Int? = null
        var finalText: String? = null
        // Every bit starts set. Only the three string fields clear theirs, and index never does.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    messageId = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null here throws unexpectedNull at once. Index clears no mask bit,
                    // because its presence is checked separately at construction.
                    index = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("index", "index", this)
                }
                3 -> {
                    finalText = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Bit 2 is never cleared, so this matches when bits 0, 1 and 3 are cleared, meaning all
        // three string keys appeared. Example: {"index":3,"text":"a"} leaves mask0 at 0xfffffffd,
        // so it takes the reflective path.
        if (mask0 == 0xfffffff4.toInt()) {
            return VelnovioChatResponse(
                messageId = messageId,
                text = text,
                index = index ?: throw Util.missingProperty("index", "index", this),
                finalText = finalText
            )
        }
        // The constructor's parameters are the four values, the int mask and the marker. It is
        // found once by reflection and then cached.
        val localConstructorRef = this@VelnovioChatResponseJsonAdapter.constructorRef
            ?: VelnovioChatResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this@VelnovioChatResponseJsonAdapter.constructorRef = it }
        // A missing index throws missingProperty here, just as on the plain-constructor path,
        // before any object is built.
        return localConstructorRef.newInstance(
            messageId,
            text,
            index ?: throw Util.missingProperty("index", "index", this),
            finalText,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: VelnovioChatResponse?) {
        when (value) {
            // Writing a null value throws. Callers that need null support wrap this adapter with
            // nullSafe().
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> value.writeNonNull(writer)
        }
    }

    /**
     * All four names are written in a fixed order. Index is always a number, while null strings
     * appear only if the writer serializes nulls.
     */
    private fun VelnovioChatResponse.writeNonNull(writer: JsonWriter) {
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, this.messageId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, this.text)
        writer.name("index")
        intAdapter.toJson(writer, this.index)
        writer.name("finalText")
        nullableStringAdapter.toJson(writer, this.finalText)
        writer.endObject()
    }

    /**
     * The number only sets the builder's starting capacity, and the builder grows if the text is
     * longer.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("VelnovioChatResponse")
        append(')')
    }
}
