package ai.velnovio.android.ui.components.custom

import io.noties.prism4j.annotations.PrismBundle

/**
 * Declares no members or constructor parameters, so every instance is equivalent. Its annotation
 * names the languages that [CustomGrammarLocator] (the prism4j-bundler's output) serves.
 */
@PrismBundle(
    include = [
        "c", "clike", "cpp", "csharp", "css", "dart", "go", "groovy", "java", "javascript", "json", "kotlin",
        "markdown", "markup", "python", "scala", "sql", "swift", "yaml",
    ],
    grammarLocatorClassName = ".CustomGrammarLocator",
)
class CustomGrammarBundle
