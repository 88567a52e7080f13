/*
 * Renders a Markdown string into the inflated layout, highlighting code blocks with Prism4j
 * grammars from the generated CustomGrammarLocator. Each setup call builds a new Markwon instance
 * with a dark or light highlight theme and replaces the whole displayed text.
 */
package ai.velnovio.android.ui.components.custom

import ai.velnovio.android.ui.databinding.LayoutTextViewMarkdownBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import io.noties.markwon.Markwon
import io.noties.markwon.syntax.Prism4jThemeDarkula
import io.noties.markwon.syntax.Prism4jThemeDefault
import io.noties.markwon.syntax.SyntaxHighlightPlugin
import io.noties.prism4j.Prism4j

class MarkdownCustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * A fresh builder for each setup call, so plugins do not pile up on one builder across calls.
     */
    private val markwonBuilder get() = Markwon.builder(context)

    /**
     * Created once per view and shared by every setup call, unlike the Markwon builder.
     */
    private val prism4j = Prism4j(CustomGrammarLocator())

    private val binding = LayoutTextViewMarkdownBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    fun setup(text: String, isDarkMode: Boolean) {
        val theme = if (isDarkMode) Prism4jThemeDarkula.create()
        else Prism4jThemeDefault.create()

        val markwon = markwonBuilder
            .usePlugin(SyntaxHighlightPlugin.create(prism4j, theme))
            .build()

        // setMarkdown takes a TextView, so the layout's root is one.
        markwon.setMarkdown(binding.root, text)
    }
}
