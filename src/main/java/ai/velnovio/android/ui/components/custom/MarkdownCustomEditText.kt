/*
 * Wraps a prompt text field that styles Markdown while it is typed and rejects oversized single
 * inserts. setup stores the hint, limit and callbacks in fields that the listener from init reads
 * on every change, so behaviour follows the latest setup call; an insert over the limit clears the
 * field, hides the keyboard and calls onPasteError.
 */
package ai.velnovio.android.ui.components.custom

import ai.velnovio.android.ui.databinding.LayoutEditTextPromptBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doOnTextChanged

import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher

class MarkdownCustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val markwon = Markwon.create(context)
    private val editor = MarkwonEditor.create(markwon)

    internal val binding = LayoutEditTextPromptBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private var maxLength = 0
    private var onTextChanged: (String) -> Unit = {}
    private var onPasteError: () -> Unit = {}

    init {
        // Attached once, so repeated setup calls (one per recomposition) do not stack listeners.
        binding.textField.addTextChangedListener(MarkwonEditorTextWatcher.withProcess(editor))

        // count is the number of characters inserted by this one change, not the total length:
        // with maxLength 100, typing gives count 1, while pasting 150 characters takes the
        // clearing branch. The setText below re-enters this listener with count 0, so
        // onTextChanged gets an empty string twice.
        binding.textField.doOnTextChanged { text, _, _, count ->
            if (maxLength == 0) {
                onTextChanged(text.toString())
            } else if (count <= maxLength) {
                onTextChanged(text.toString())
            } else {
                hideKeyboard()
                onTextChanged("")
                binding.textField.setText("")
                onPasteError()
            }
        }
    }

    /**
     * Pass 0 for maxLength to mean no limit. A positive value also sets the counter's maximum.
     * Each call replaces the callbacks of the previous one.
     */
    fun setup(placeholder: String?, onTextChanged: (String) -> Unit = {}, onPasteError: () -> Unit = {}, maxLength: Int) {
        // A zero or negative limit leaves the counter's maximum as it was.
        if (maxLength > 0)
            binding.textLayout.counterMaxLength = maxLength

        binding.textField.hint = placeholder
        this.onTextChanged = onTextChanged
        this.onPasteError = onPasteError
        this.maxLength = maxLength
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}
