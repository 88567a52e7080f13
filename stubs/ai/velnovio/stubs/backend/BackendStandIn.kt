// Stand-in for the app's backend (the chat/LLM service and the template catalogue behind the base URLs of
// data/di/NetworkingModule.kt): a small HTTP server on 127.0.0.1, a free port, for the start command and the tests.
// It serves the given paths under the base http://127.0.0.1:PORT/ (baseUrl()):
//   GET  /api/assistant-ai/data/prompts      templates, from the data file stubs/backend/catalogue.json
//   GET  /api/velnovio/data/categories       categories, from the same file
//   POST /generate/v3/chat                   streamed answer (`data: <json>` events, blank line after each)
//   POST /generate/v4/chat                   streamed answer; the server keeps the message chain
//   GET  /generate/v4/conversation/{id}      the message chain that ends at that message
// No model runs here: each answer is computed from its request (it echoes the prompt) and is streamed in several
// pieces, one word each. The data file is read from the project directory (user.dir), where Maven runs.
package ai.velnovio.stubs.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okio.buffer
import okio.source

object BackendStandIn {

    /** The data file, relative to the project directory. */
    const val DATA_FILE = "stubs/backend/catalogue.json"

    private class Catalogue(val categories: String, val prompts: String)

    private class Message(val id: String, val content: String, val role: String, val parentMessageId: String?)

    private val json: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Starts the server (once; a second call returns the running server's port) and returns its port. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val catalogue = readCatalogue(File(System.getProperty("user.dir"), DATA_FILE))
        val messages = ConcurrentHashMap<String, Message>()
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/api/assistant-ai/data/prompts") { exchange ->
            handle(exchange, "GET", exact = "/api/assistant-ai/data/prompts") { sendJson(exchange, catalogue.prompts) }
        }
        httpServer.createContext("/api/velnovio/data/categories") { exchange ->
            handle(exchange, "GET", exact = "/api/velnovio/data/categories") { sendJson(exchange, catalogue.categories) }
        }
        httpServer.createContext("/generate/v3/chat") { exchange ->
            handle(exchange, "POST", exact = "/generate/v3/chat") { chatV3(exchange) }
        }
        httpServer.createContext("/generate/v4/chat") { exchange ->
            handle(exchange, "POST", exact = "/generate/v4/chat") { chatV4(exchange, messages) }
        }
        httpServer.createContext("/generate/v4/conversation/") { exchange ->
            handle(exchange, "GET", exact = null) { conversation(exchange, messages) }
        }
        val threads = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        httpServer.executor = threads
        httpServer.start()
        server = httpServer
        executor = threads
        return httpServer.address.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** The base that replaces the given host: http://127.0.0.1:PORT/ (the server must be running). */
    @JvmStatic
    @Synchronized
    fun baseUrl(): String {
        val port = checkNotNull(server) { "The backend stand-in is not running" }.address.port
        return "http://127.0.0.1:$port/"
    }

    private fun readCatalogue(file: File): Catalogue {
        var categories = "[]"
        var prompts = "[]"
        JsonReader.of(file.source().buffer()).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "categories" -> categories = reader.nextSource().use { it.readUtf8() }
                    "prompts" -> prompts = reader.nextSource().use { it.readUtf8() }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        return Catalogue(categories, prompts)
    }

    private fun handle(exchange: HttpExchange, method: String, exact: String?, respond: () -> Unit) {
        try {
            when {
                exact != null && exchange.requestURI.path != exact -> sendStatus(exchange, 404)
                exchange.requestMethod != method -> sendStatus(exchange, 405)
                else -> respond()
            }
        } catch (e: IllegalArgumentException) {
            sendStatus(exchange, 400)
        } finally {
            exchange.close()
        }
    }

    private fun sendStatus(exchange: HttpExchange, code: Int) {
        exchange.sendResponseHeaders(code, -1)
    }

    private fun sendJson(exchange: HttpExchange, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Sends the events as they come, each as a `data: ` line and a blank line. */
    private fun stream(exchange: HttpExchange, events: List<String>) {
        exchange.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        events.forEach { event ->
            out.write("data: $event\n\n".toByteArray(Charsets.UTF_8))
            out.flush()
        }
    }

    private fun readBody(exchange: HttpExchange): Map<*, *> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try {
            json.fromJson(text)
        } catch (e: Exception) {
            throw IllegalArgumentException("body is not JSON", e)
        }
        return requireNotNull(body as? Map<*, *>) { "body is not a JSON object" }
    }

    /** The answer to one prompt, as the stand-in model gives it. */
    private fun answerTo(prompt: String, note: String): String = "You asked: \"${prompt.trim()}\"$note"

    /** Word by word; the pieces joined give the whole text again. */
    private fun pieces(text: String): List<String> = Regex("(?<=\\s)").split(text).filter { it.isNotEmpty() }

    private fun chatV3(exchange: HttpExchange) {
        val body = readBody(exchange)
        val prompt = (body["messages"] as? List<*>)
            ?.mapNotNull { it as? Map<*, *> }
            ?.lastOrNull { it["role"] == "user" }
            ?.get("content") as? String
            ?: throw IllegalArgumentException("no user message")
        val n = ((body["n"] as? Number)?.toInt() ?: 1).coerceIn(1, 10)
        val model = body["model"] as? String ?: "stand-in"
        val id = "chatcmpl-" + UUID.randomUUID()
        val created = (System.currentTimeMillis() / 1000).toInt()

        fun chunk(index: Int, delta: Map<String, String>, finishReason: String?) = json.toJson(
            linkedMapOf(
                "id" to id,
                "object" to "chat.completion.chunk",
                "created" to created,
                "model" to model,
                "choices" to listOf(
                    linkedMapOf("index" to index, "delta" to delta, "finish_reason" to finishReason)
                ),
            )
        )

        val events = mutableListOf<String>()
        for (index in 0 until n) {
            val answer = answerTo(prompt, if (n > 1) " (answer ${index + 1} of $n)" else "")
            pieces(answer).forEach { events += chunk(index, mapOf("content" to it), null) }
            events += chunk(index, emptyMap(), "stop")
        }
        events += "[DONE]"
        stream(exchange, events)
    }

    private fun chatV4(exchange: HttpExchange, messages: MutableMap<String, Message>) {
        val body = readBody(exchange)
        val prompt = body["prompt"] as? String ?: throw IllegalArgumentException("no prompt")
        val parentMessageId = body["parentMessageId"] as? String
        val turn = 1 + chain(parentMessageId, messages).count { it.role == "user" }

        val question = Message(UUID.randomUUID().toString(), prompt, "user", parentMessageId)
        val answerText = answerTo(prompt, " (reply $turn in this conversation)")
        val answer = Message(UUID.randomUUID().toString(), answerText, "assistant", question.id)
        messages[question.id] = question
        messages[answer.id] = answer

        val events = mutableListOf<String>()
        events += json.toJson(linkedMapOf("messageId" to answer.id, "index" to 0))
        pieces(answerText).forEach {
            events += json.toJson(linkedMapOf("messageId" to answer.id, "text" to it, "index" to 0))
        }
        events += json.toJson(linkedMapOf("messageId" to answer.id, "finalText" to answerText, "index" to 0))
        events += "[DONE]"
        stream(exchange, events)
    }

    private fun conversation(exchange: HttpExchange, messages: Map<String, Message>) {
        val id = exchange.requestURI.path.removePrefix("/generate/v4/conversation/")
        val response = if (id.isEmpty() || id.contains('/') || id !in messages) {
            linkedMapOf("success" to false)
        } else {
            linkedMapOf(
                "success" to true,
                "conversation" to linkedMapOf(
                    "messages" to chain(id, messages).map {
                        linkedMapOf(
                            "id" to it.id,
                            "content" to it.content,
                            "role" to it.role,
                            "parentMessageId" to it.parentMessageId,
                        )
                    }
                ),
            )
        }
        sendJson(exchange, json.toJson(response))
    }

    /** The messages from the first one to [lastId], following the parent links that this server knows. */
    private fun chain(lastId: String?, messages: Map<String, Message>): List<Message> {
        val chain = ArrayDeque<Message>()
        var message = lastId?.let { messages[it] }
        while (message != null && chain.none { it.id == message!!.id }) {
            chain.addFirst(message)
            message = message.parentMessageId?.let { messages[it] }
        }
        return chain
    }
}
