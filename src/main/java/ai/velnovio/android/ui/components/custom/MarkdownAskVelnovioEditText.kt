/*
 * Hosts an inflated input layout whose text field restyles Markdown as the user types, through a
 * Markwon editor watcher attached once at construction. Callers subscribe to plain-string text
 * changes with addOnTextChanged and call updateText to reset the field; only an empty string
 * resets it, clearing the text and hiding the keyboard.
 */
package ai.velnovio.android.ui.components.custom

import ai.velnovio.android.ui.databinding.LayoutAskVelnovioInputBinding
import ai.velnovio.android.ui.ext.hideKeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doOnTextChanged

import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher

class MarkdownAskVelnovioEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val markwon = Markwon.create(context)
    private val editor = MarkwonEditor.create(markwon)

    private val binding = LayoutAskVelnovioInputBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        binding.askVelnovioInput.addTextChangedListener(MarkwonEditorTextWatcher.withProcess(editor))
    }

    fun addOnTextChanged(onChanged: (String) -> Unit = {}) {
        // Each call adds one more listener without removing earlier ones, so two calls invoke both
        // callbacks.
        binding.askVelnovioInput.doOnTextChanged { text, _, _, _ ->
            onChanged(text.toString())
        }
    }

    fun updateText(input: String) {
        if (input.isEmpty()) {
            binding.askVelnovioInput.setText("")
            context.hideKeyboard(binding.askVelnovioInput)
        }
    }
}
