/*
 * A suspending step, invoked on a CoroutineScope receiver, that posts steps to the view model
 * according to the captured name.
 */
package ai.velnovio.android.home.screens.ask

import kotlinx.coroutines.CoroutineScope

internal class StopGeneratingResponseStep(private val name: String, private val model: AskVelnovioViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // Only "ask" and "regenerate" trigger a post, and since the names differ at most one call
        // runs; any other name does nothing.
        if (this@StopGeneratingResponseStep.name == "ask") model.postConversationSteps()
        if (this@StopGeneratingResponseStep.name == "regenerate") model.postRegenerateSteps()
    }
}
