package ai.velnovio.android.history.list

/**
 * Private to this file; changing the text changes the key it names.
 */
private const val SELECTED_CATEGORY = "selected_category"
