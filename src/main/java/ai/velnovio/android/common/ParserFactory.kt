/*
 * Selects between two injected ResponseParser instances according to a chat flag.
 */
package ai.velnovio.android.common

import ai.velnovio.android.data.di.ChatParserV3
import ai.velnovio.android.data.di.ChatParserV4
import ai.velnovio.android.domain.repositories.ResponseParser
import javax.inject.Inject

class ParserFactory @Inject constructor(
    @ChatParserV3 private val parserV3: ResponseParser,
    @ChatParserV4 private val parserV4: ResponseParser
) {
    /**
     * True yields the ChatParserV4 parser; false yields the ChatParserV3 one.
     */
    operator fun invoke(isChat: Boolean) =
        if (isChat) parserV4 else parserV3
}
