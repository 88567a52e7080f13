/*
 * Wraps the platform text-to-speech engine for spoken playback and exposes whether speech is
 * playing as a StateFlow. The engine reports readiness to onInit and reports utterance progress to
 * the start, done and error callbacks, which set that flag. onCleared should be called last, once
 * the owner is done with speech.
 */
package ai.velnovio.android.home.screens.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AndroidTTS @Inject constructor(
    @ApplicationContext private val context: Context
) : UtteranceProgressListener(), TextToSpeech.OnInitListener {

    /**
     * Passing this as the init listener means onInit runs later, once the engine is ready, and the
     * US locale is set only if initialization succeeded.
     */
    private var tts: TextToSpeech = TextToSpeech(context, this)

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    init {
        tts.setOnUtteranceProgressListener(this)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts.language = Locale.US
        }
    }


    fun speakOut(text: String) {
        // QUEUE_FLUSH drops whatever is speaking or queued, so each call replaces earlier speech
        // instead of appending to it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    fun stop() {
        _isPlaying.update { false }
        tts.stop()
    }


    fun onCleared() {
        stop()
        // After shutdown the engine cannot speak again, so this instance is unusable from here on.
        tts.shutdown()
    }

    override fun onStart(utteranceId: String?) {
        _isPlaying.update { true }
    }

    override fun onDone(utteranceId: String?) {
        _isPlaying.update { false }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        _isPlaying.update { false }
    }
}
