/*
 * Reads and writes CategoriesResponse as a JSON object with id, name, icon and description, all of
 * them nullable. Each key that is seen clears its own bit in mask0. If all four keys were seen,
 * the ordinary constructor builds the result. Otherwise a default-argument constructor, found by
 * reflection and cached in constructorRef, lets the absent keys take their declared defaults.
 * Unknown keys are skipped. Writing always emits all four keys, nulls included.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoriesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoriesResponse>() {

    private val options = JsonReader.Options.of(
        "id",
        "name",
        "icon",
        "description"
    )

    /**
     * id is read as a boxed Long, so a JSON null becomes null instead of failing.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * This one String adapter serves name, icon and description.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<CategoriesResponse>? = null

    override fun fromJson(reader: JsonReader): CategoriesResponse? {
        return reader.readNonNull()
    }

    private fun JsonReader.readNonNull(): CategoriesResponse {
        var id: Long? = null
        var name: String? = null
        var icon: String? = null
        var description: String? = null
        // Bits 0 to 3 stand for id, name, icon and description; a cleared bit means the key was
        // present.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(this)
                    // 0xfffffffe clears bit 0; the next branches clear bits 1, 2 and 3 in turn.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The mask reaches 0xfffffff0 only when all four keys appeared. Example:
        // {"id":5,"name":"x"} leaves mask0 at 0xfffffffc, so icon and description go through the
        // default constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return CategoriesResponse(
                id = id,
                name = name,
                icon = icon,
                description = description
            )
        }
        // The parameter types must match the synthetic constructor exactly: the four properties,
        // then the Int mask, then the marker.
        val localConstructorRef = this@CategoriesResponseJsonAdapter.constructorRef
            ?: CategoriesResponse::class.java.getDeclaredConstructor(
                java.lang.Long::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this@CategoriesResponseJsonAdapter.constructorRef = it }
        // The mask decides which of the passed nulls are replaced by the declared defaults.
        return localConstructorRef.newInstance(
            id,
            name,
            icon,
            description,
            mask0,
            null,
        )
    }

    /**
     * A null value throws; nullSafe is needed to write JSON null for the whole object.
     */
    override fun toJson(writer: JsonWriter, value: CategoriesResponse?) {
        when (value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> value.writeNonNull(writer)
        }
    }

    private fun CategoriesResponse.writeNonNull(writer: JsonWriter) {
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, this.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, this.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, this.icon)
        writer.name("description")
        nullableStringAdapter.toJson(writer, this.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("CategoriesResponse")
        append(')')
    }
}
