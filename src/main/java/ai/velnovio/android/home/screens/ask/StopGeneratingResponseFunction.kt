/*
 * A no-argument callback that forwards to the view model's stop-generation handler.
 */
package ai.velnovio.android.home.screens.ask

internal class StopGeneratingResponseFunction(private val receiver: AskVelnovioViewModel) : () -> Unit {
    override fun invoke() {
        receiver.stopGeneratingResponse()
    }
}
