/*
 * Converts JSON objects to and from PromptResponse using Moshi, with one nested adapter per
 * property type, and the string adapter shared by five properties. fromJson reads keys in any
 * order, keeps each value in a local and records in a bitmask which keys appeared. When every key
 * was present it calls the primary constructor. Otherwise it calls a constructor that takes the
 * mask, so absent properties receive the defaults declared by PromptResponse. toJson writes the
 * nine keys in a fixed order under the same snake_case names.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromptResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromptResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this order: 0 is id, 5 is is_pro, 8 is categories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "category", "description",
            "fields", "icon", "is_pro", "name", "prompt_text", "categories")

    /**
     * Each adapter is resolved once from the Moshi instance and reused for every read and write;
     * the boxed Long type lets a JSON null come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    /**
     * The list type is built at runtime because List<FieldResponse> cannot be named as a Class, so
     * nested objects are delegated to whatever adapter Moshi has for FieldResponse.
     */
    private val nullableListOfFieldResponseAdapter:
            JsonAdapter<List<FieldResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FieldResponse::class.java), emptySet(), "fields")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPro")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "categories")

    /**
     * Cached defaults constructor, used when some fields are absent from the JSON.
     */
    @Volatile
    private var constructorRef: Constructor<PromptResponse>? = null

    /**
     * The initial capacity of 36 is exactly the length of the text that is built.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PromptResponse").append(')') }

    override fun fromJson(reader: JsonReader): PromptResponse {
        var id: Long? = null
        var category: String? = null
        var description: String? = null
        var fields: List<FieldResponse>? = null
        var icon: String? = null
        var isPro: Boolean? = null
        var name: String? = null
        var promptText: String? = null
        var categories: List<String>? = null
        // Starts with all 32 bits set, and each key seen clears its own bit: id clears bit 0 and
        // categories clears bit 8. A key sent with an explicit null still clears its bit, so null
        // is passed on rather than the default. A repeated key overwrites the local, and its bit
        // is already cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that case is handled below.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    fields = nullableListOfFieldResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    isPro = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    promptText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    // 0xfffffeff clears bit 8, the highest of the nine bits in use.
                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key, even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all nine low bits are cleared, meaning all nine keys appeared. For
        // example, JSON with only "id" and "name" leaves mask at 0xffffffbe, and the else branch
        // runs.
        if (mask == 0xfffffe00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PromptResponse(
                id = id,
                category = category,
                description = description,
                fields = fields,
                icon = icon,
                isPro = isPro,
                name = name,
                promptText = promptText,
                categories = categories
            )
        } else {
            // The first call without all keys looks the constructor up by reflection and stores
            // it, and later calls reuse it. Its last two parameters, the Int mask and the marker
            // type, set it apart from the primary constructor.
            val localConstructor: Constructor<PromptResponse> = this.constructorRef ?: PromptResponse::class.java.getDeclaredConstructor(
                java.lang.Long::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Set bits in mask tell the constructor which arguments to replace with their
            // defaults, so the nulls held for absent keys are ignored. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                category,
                description,
                fields,
                icon,
                isPro,
                name,
                promptText,
                categories,
                mask, null
            )
        }
    }

    /**
     * A null PromptResponse is rejected rather than written as JSON null. Null property values are
     * passed to the nullable adapters like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: PromptResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("fields")
        nullableListOfFieldResponseAdapter.toJson(writer, value_.fields)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("is_pro")
        nullableBooleanAdapter.toJson(writer, value_.isPro)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("prompt_text")
        nullableStringAdapter.toJson(writer, value_.promptText)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
