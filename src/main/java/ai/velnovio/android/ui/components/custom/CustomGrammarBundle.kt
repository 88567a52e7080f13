package ai.velnovio.android.ui.components.custom

/**
 * Declares no members or constructor parameters, so every instance is equivalent.
 */
class CustomGrammarBundle
