package ai.velnovio.android.home.screens.ask

/**
 * These strings must equal the literals StopGeneratingResponseStep compares its name against.
 */
private const val ASK_COROUTINE_NAME = "ask"

private const val REGENERATE_COROUTINE_NAME = "regenerate"

private const val SELECTED_CONVERSATION = "selected_conversation"

private const val LAST_RESPONSE = "current_response"
