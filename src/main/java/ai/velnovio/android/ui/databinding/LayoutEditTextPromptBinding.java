/*
 * Binds the prompt layout, whose root is a TextInputLayout wrapping the text field. inflate
 * creates the tree from the layout resource and hands the root to bind, which finds the field by
 * ID and builds the binding, throwing when the field is absent.
 */
package ai.velnovio.android.ui.databinding;

import ai.velnovio.android.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEditTextPromptBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputEditText textField;
    public final TextInputLayout textLayout;

    private LayoutEditTextPromptBinding(TextInputLayout rootView, TextInputEditText textField, TextInputLayout textLayout) {
        this.rootView = rootView;
        this.textField = textField;
        this.textLayout = textLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEditTextPromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView rather than by the inflater, so a null parent with
     * attachToParent true fails there.
     */
    public static LayoutEditTextPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_edit_text_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEditTextPromptBinding bind(View rootView) {
        int viewId = R.id.textField;
        TextInputEditText textField = ViewBindings.findChildViewById(rootView, viewId);
        if (textField != null) {
            // The root is passed twice, so rootView and textLayout are the same object, and the
            // root must itself be a TextInputLayout for the cast to succeed.
            return new LayoutEditTextPromptBinding((TextInputLayout) rootView, textField, (TextInputLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
