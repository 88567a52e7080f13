/*
 * A no-argument callback that forwards to the view model's answer regeneration.
 */
package ai.velnovio.android.home.screens.ask

internal class RegenerateAnswerFunction(private val receiver: AskVelnovioViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onRegenerateAnswer()
    }
}
