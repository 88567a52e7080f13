/*
 * Reads and writes ChatRequest as JSON. Reading collects each known key into a nullable local,
 * skips unknown keys, then builds the object and throws if any field was absent. Writing emits all
 * seven keys in one fixed order. One String adapter serves all five string fields.
 */
package ai.velnovio.android.data.sources.remote.entities.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRequest>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frequency_penalty",
      "messages", "model", "n", "presence_penalty", "stream", "temperature")

  /**
   * This single String adapter is reused for every string field, not only frequency_penalty.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "frequencyPenalty")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
      emptySet(), "messages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "n")

  /**
   * The capacity 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 11 for "ChatRequest" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatRequest {
    var frequencyPenalty: String? = null
    var messages: List<Message>? = null
    var model: String? = null
    var n: Int? = null
    var presencePenalty: String? = null
    var stream: String? = null
    var temperature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null throws at once. That is a different
        // error from a key that never appears.
        0 -> frequencyPenalty = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("frequencyPenalty", "frequency_penalty", reader)
        1 -> messages = listOfMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        3 -> n = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("n", "n", reader)
        4 -> presencePenalty = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("presencePenalty", "presence_penalty", reader)
        5 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream",
            "stream", reader)
        6 -> temperature = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("temperature", "temperature", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, not rejected. If a key repeats, the later value overwrites
          // the earlier local.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are only detected here, after the whole object has been read. Each throws
    // missingProperty naming both the Kotlin and the JSON name.
    return ChatRequest(
        frequencyPenalty = frequencyPenalty ?: throw Util.missingProperty("frequencyPenalty",
            "frequency_penalty", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        n = n ?: throw Util.missingProperty("n", "n", reader),
        presencePenalty = presencePenalty ?: throw Util.missingProperty("presencePenalty",
            "presence_penalty", reader),
        stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
        temperature = temperature ?: throw Util.missingProperty("temperature", "temperature",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("frequency_penalty")
    stringAdapter.toJson(writer, value_.frequencyPenalty)
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("n")
    intAdapter.toJson(writer, value_.n)
    writer.name("presence_penalty")
    stringAdapter.toJson(writer, value_.presencePenalty)
    writer.name("stream")
    stringAdapter.toJson(writer, value_.stream)
    writer.name("temperature")
    stringAdapter.toJson(writer, value_.temperature)
    writer.endObject()
  }
}
