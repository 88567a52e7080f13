package ai.velnovio.android.home.screens.ask

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Transform that emits the page title for the given value of the current conversations
 */
class AskVelnovioPageTitleTransform constructor(private val model: AskVelnovioViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, value: Long) {
        // Conversations are read once for each incoming value, so a change shows only when the
        // next value arrives.
        val title = model.askVelnovioPageTitle(model._conversations.value, value)
        collector.emitAll(flow { emit(title) })
    }
}
