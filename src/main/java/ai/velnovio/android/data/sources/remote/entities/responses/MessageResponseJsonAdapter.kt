/*
 * Converts MessageResponse to and from JSON with Moshi. Reading matches each key against options
 * and clears that key's bit in a mask. It then builds the object with the plain constructor when
 * every key appeared, or otherwise through a cached synthetic defaults constructor. Writing emits
 * all four names in a fixed order through one shared string adapter.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageResponse>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers 0
     * to 3 in readNonNull and which mask bit each key clears.
     */
    private val options = JsonReader.Options.of(
        "content",
        "id",
        "parentMessageId",
        "role"
    )

    /**
     * This one adapter reads and writes all four string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "content"
    )

    /**
     * Filled on the first read that lacks some key and reused afterwards. Concurrent first reads
     * may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    /**
     * A JSON null or any non-object token fails in beginObject instead of producing a null result.
     */
    override fun fromJson(reader: JsonReader): MessageResponse? {
        return reader.readNonNull()
    }

    private fun JsonReader.readNonNull(): MessageResponse {
        var content: String? = null
        var id: String? = null
        var parentMessageId: String? = null
        var role: String? = null
        // Starts with every bit set. Each field read clears its own bit, so a bit that is still
        // set marks a parameter left to its default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    parentMessageId = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    role = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // This matches only when the four low bits are all cleared, meaning every key appeared
        // (explicit nulls count), so the plain constructor can take the values directly.
        if (mask0 == 0xfffffff0.toInt()) {
            return MessageResponse(
                content = content,
                id = id,
                parentMessageId = parentMessageId,
                role = role
            )
        }
        // Otherwise the synthetic defaults constructor is used, taking the four values, the mask
        // and the marker. Example: if only "id" is present, mask0 is 0xfffffffd, so content,
        // parentMessageId and role take their defaults.
        val localConstructorRef = this@MessageResponseJsonAdapter.constructorRef
            ?: MessageResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this@MessageResponseJsonAdapter.constructorRef = it }
        return localConstructorRef.newInstance(
            content,
            id,
            parentMessageId,
            role,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageResponse?) {
        when (value) {
            // Writing a null value throws. Callers that need null support wrap this adapter with
            // nullSafe().
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> value.writeNonNull(writer)
        }
    }

    /**
     * Every name is written even when its field is null. Whether a null actually appears depends
     * on the writer's serializeNulls setting.
     */
    private fun MessageResponse.writeNonNull(writer: JsonWriter) {
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, this.content)
        writer.name("id")
        nullableStringAdapter.toJson(writer, this.id)
        writer.name("parentMessageId")
        nullableStringAdapter.toJson(writer, this.parentMessageId)
        writer.name("role")
        nullableStringAdapter.toJson(writer, this.role)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("MessageResponse")
        append(')')
    }
}
