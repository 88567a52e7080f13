/*
 * Reads a server-sent-event style stream line by line on the IO dispatcher and gathers each
 * event's name and data in one buffer. At each blank line the data goes to a parser from
 * ParserFactory, and the resulting ChatResponseDTO is passed to onItemParsed. Any exception while
 * reading or parsing is logged and reported as one ChatResponseDTO.Failed.
 */
package ai.velnovio.android.common

import ai.velnovio.android.domain.entities.ChatResponseDTO
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly
import timber.log.Timber

class ChatResponseHandler @Inject constructor(
    private val parserFactory: ParserFactory
) {

    suspend operator fun invoke(
        inputStream: InputStream,
        onItemParsed: suspend (ChatResponseDTO) -> Unit = {},
        isChat: Boolean = false
    ) = withContext(Dispatchers.IO) {
        try {
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Holds one event at a time and is cleared after each dispatch.
            val eventBuffer = StringBuffer()
            reader.useLines { lines ->
                lines.forEach { line ->
                    parseLine(line, eventBuffer, onItemParsed, isChat)
                }
            }
            reader.closeQuietly()
        } catch (e: Exception) {
            Timber.e(e, "exception parsing buffer")
            onItemParsed(ChatResponseDTO.Failed(e))
        }
    }

    private suspend fun parseLine(
        line: String,
        eventBuffer: StringBuffer,
        onItemParsed: suspend (ChatResponseDTO) -> Unit,
        isChat: Boolean
    ) {
        // A parser is fetched for every line, chosen by isChat.
        val parser = parserFactory(isChat)

        when {
            // Lines with other prefixes are skipped. The event name ends at a newline, which the
            // blank-line branch cuts off before the data is parsed.
            line.startsWith("event: ") -> eventBuffer.append(line.substringAfter("event: ").trim()).append("\n")
            // If an event has several data lines, they are joined with no separator.
            line.startsWith("data: ") -> eventBuffer.append(
                line.substringAfter("data: ").trim()
            )
            line.isBlank() -> {
                val eventWithData = eventBuffer.toString()

                // Example: the buffer "delta\n{...}" gives the parser "{...}". With no event line
                // there is no newline, so substringAfter returns all of the data.
                val dto = parser(eventWithData.substringAfter("\n").trim())
                onItemParsed(dto)
                eventBuffer.setLength(0)
            }
        }
    }
}
