package ai.velnovio.android.ui.entities

/**
 * General UI Impl of Loadable data states
 */
sealed class ScreenState<out T> {
    /**
     * Default state of loadable pieces of data
     */
    object IsLoading : ScreenState<Nothing>()

    /**
     * Success state of loadable
     */
    data class Success<T : Any>(val value: T) : ScreenState<T>()

    /**
     * Error state of loadable
     */
    data class Error(val msg: String, val cause: Throwable) : ScreenState<Nothing>()
}
