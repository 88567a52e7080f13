/*
 * Reads and writes Delta JSON through Moshi, using one shared nullable String adapter for both the
 * "content" and "role" keys. Unknown keys are skipped. Because Delta declares no defaults, a
 * missing key simply leaves its local null, and the primary constructor is called directly without
 * a mask.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeltaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Delta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "role")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): Delta {
        var content: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is content and 1 is role, following the options order; -1 means an unmatched
            // key, which is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> content = nullableStringAdapter.fromJson(reader)
                1 -> role = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Delta(
            content = content,
            role = role,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Delta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)

        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of "GeneratedJsonAdapter(Delta)".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Delta").append(')')
    }
}
