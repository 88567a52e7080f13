/*
 * Converts between a JSON object and ChatResponse using Moshi. fromJson reads the keys once, in
 * any order, and hands each value to a per-type adapter taken from the Moshi instance at
 * construction. Only choices is required: if it is absent or null, parsing throws, while created,
 * id, model and object may each be null or missing. toJson writes the same five keys back in a
 * fixed order.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatResponse>() {
    /**
     * Key order matters here, because selectName returns the position in this list and the when
     * branches in fromJson match on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choices", "created", "id",
            "model", "object")

    private val listOfChoiceAdapter: JsonAdapter<List<Choice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Choice::class.java),
            emptySet(), "choices")

    /**
     * The boxed Integer type lets a JSON null for created become null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "created")

    /**
     * The id, model and object keys share this adapter, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChatResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatResponse {
        var choices: List<Choice>? = null
        var created: Int? = null
        var id: String? = null
        var model: String? = null
        var `object`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply overwrites
            // its local.
            when (reader.selectName(options)) {
                // An explicit null throws here, while a missing choices key is only caught after
                // the loop, at construction.
                0 -> choices = listOfChoiceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("choices", "choices", reader)
                1 -> created = nullableIntAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> `object` = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatResponse(
            choices = choices ?: throw Util.missingProperty("choices", "choices", reader),
            created = created,
            id = id,
            model = model,
            objectX = `object`
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choices")
        listOfChoiceAdapter.toJson(writer, value.choices)
        writer.name("created")
        nullableIntAdapter.toJson(writer, value.created)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("object")
        nullableStringAdapter.toJson(writer, value.objectX)
        writer.endObject()
    }
}
