/*
 * Reads and writes VelnovioChatRequestRequest as a JSON object with prompt and parentMessageId.
 * prompt is required and must not be null; parentMessageId may be null or absent. A bit mask
 * records whether parentMessageId was seen. When it is missing, the class's default-argument
 * constructor supplies its default; that constructor is found by reflection once and then cached.
 * Writing always emits both keys, with parentMessageId as JSON null when it is unset.
 */
package ai.velnovio.android.data.sources.remote.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VelnovioChatRequestRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelnovioChatRequestRequest>() {

    private val options = JsonReader.Options.of(
        "prompt",
        "parentMessageId"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "prompt"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "parentMessageId"
    )

    @Volatile
    private var constructorRef: Constructor<VelnovioChatRequestRequest>? = null

    override fun fromJson(reader: JsonReader): VelnovioChatRequestRequest? {
        return reader.readNonNull()
    }

    private fun JsonReader.readNonNull(): VelnovioChatRequestRequest {
        var prompt: String? = null
        var parentMessageId: String? = null
        // All bits start set. Clearing bit 1 (0xfffffffd) marks parentMessageId as present; a bit
        // that stays set tells the default constructor to use that parameter's default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A prompt given explicitly as null fails here; a prompt that is missing fails
                    // after the loop.
                    prompt = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("prompt", "prompt", this)
                }
                1 -> {
                    parentMessageId = nullableStringAdapter.fromJson(this)
                    // An explicit JSON null still counts as present, so the field becomes null
                    // rather than its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The mask equals 0xfffffffd only when parentMessageId was seen, and then the plain
        // constructor is enough. Example: {"prompt":"a","parentMessageId":null} takes this path,
        // while {"prompt":"a"} leaves mask0 at -1 and goes the reflective way.
        if (mask0 == 0xfffffffd.toInt()) {
            return VelnovioChatRequestRequest(
                prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", this),
                parentMessageId = parentMessageId
            )
        }
        // Volatile makes a cached constructor visible to other threads. Two threads racing here
        // only look it up twice.
        val localConstructorRef = this@VelnovioChatRequestRequestJsonAdapter.constructorRef
            ?: VelnovioChatRequestRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this@VelnovioChatRequestRequestJsonAdapter.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and mask0 tells the
        // constructor which parameters take their defaults.
        return localConstructorRef.newInstance(
            prompt ?: throw Util.missingProperty("prompt", "prompt", this),
            parentMessageId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: VelnovioChatRequestRequest?) {
        when (value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> value.writeNonNull(writer)
        }
    }

    private fun VelnovioChatRequestRequest.writeNonNull(writer: JsonWriter) {
        writer.beginObject()
        writer.name("prompt")
        stringAdapter.toJson(writer, this.prompt)
        writer.name("parentMessageId")
        nullableStringAdapter.toJson(writer, this.parentMessageId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("VelnovioChatRequestRequest")
        append(')')
    }
}
