/*
 * Reads and writes FieldResponse JSON through Moshi. fromJson matches the four keys against an
 * options table, keeps each value in a local and clears that key's bit in a mask. If all four
 * arrived, it calls the primary constructor; otherwise it calls a cached reflective
 * default-argument constructor so that missing keys take their null defaults. The Int keys share
 * one nullable Int adapter and the string keys share one nullable String adapter.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("character_limit", "idx", "name", "placeholder_text")

    /**
     * Uses the boxed Integer type, so a JSON null is accepted as null rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "characterLimit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Cached after the first reflective lookup; a race between threads only repeats that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FieldResponse>? = null

    override fun fromJson(reader: JsonReader): FieldResponse {
        var characterLimit: Int? = null
        var idx: Int? = null
        var name: String? = null
        var placeholderText: String? = null
        // All bits are set at the start; bits 0 to 3 are cleared for character_limit, idx, name
        // and placeholder_text in turn.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    characterLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    idx = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    placeholderText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Seeing all four keys leaves 0xfffffff0. For {"idx": 2, "name": "a"} bits 1 and 2 are
        // cleared, giving 0xfffffff9, so the else branch runs and characterLimit and
        // placeholderText, whose bits 0 and 3 are still set, fall back to null.
        return if (mask == 0xfffffff0.toInt()) {
            FieldResponse(
                characterLimit = characterLimit,
                idx = idx,
                name = name,
                placeholderText = placeholderText
            )
        } else {
            val constructor: Constructor<FieldResponse> =
                constructorRef
                    ?: FieldResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            // Argument order must match the parameter types in the lookup above, with the mask and
            // a null marker last.
            constructor.newInstance(characterLimit, idx, name, placeholderText, mask, null)
        }
    }

    /**
     * Writes all four keys in the same order as the options table, whether or not their values are
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: FieldResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("character_limit")
        nullableIntAdapter.toJson(writer, value_.characterLimit)

        writer.name("idx")
        nullableIntAdapter.toJson(writer, value_.idx)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("placeholder_text")
        nullableStringAdapter.toJson(writer, value_.placeholderText)

        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FieldResponse").append(')')
    }
}
