/*
 * Reads and writes the JSON form of Choice through Moshi, keeping one delegate adapter per field
 * type. fromJson scans the keys in any order and skips unknown ones. It builds the Choice only
 * after the object closes, so delta and index must be present and non-null, while finish_reason
 * may be null or absent. toJson always writes the three keys in declaration order.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Choice>() {
    /**
     * Positions 0, 1 and 2 of this list select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delta", "finish_reason",
            "index")

    private val deltaAdapter: JsonAdapter<Delta> = moshi.adapter(Delta::class.java,
            emptySet(), "delta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "finishReason")

    /**
     * This is a primitive int adapter, because index has no nullable form in Choice.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "index")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Choice").append(')')
    }

    override fun fromJson(reader: JsonReader): Choice {
        var delta: Delta? = null
        var finishReason: String? = null
        // index is held as nullable so that an absent key can be told apart from a parsed value
        // before construction.
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> delta = deltaAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("delta", "delta", reader)
                1 -> finishReason = nullableStringAdapter.fromJson(reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"delta":{...},"index":0} gives finishReason null, and leaving out index
        // throws through missingProperty.
        return Choice(
            delta = delta ?: throw Util.missingProperty("delta", "delta", reader),
            finishReason = finishReason,
            index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Choice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delta")
        deltaAdapter.toJson(writer, value.delta)
        writer.name("finish_reason")
        nullableStringAdapter.toJson(writer, value.finishReason)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
