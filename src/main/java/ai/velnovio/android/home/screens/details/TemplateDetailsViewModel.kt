package ai.velnovio.android.home.screens.details

private const val EDITS = "edits"
/**
 * These key strings differ from the constant names, so renaming a constant leaves its key
 * unchanged.
 */
private const val LAST_RESPONSE = "current_response"
private const val OUTPUTS = "outputs_number"
private const val RESPONSES_IN_SESSION = "responses_in_session"
