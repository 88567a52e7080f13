/*
 * Binds the markdown text layout, whose root is the MaterialTextView itself with no child views.
 * bind therefore only wraps the root, and inflate adds the optional attach step before it.
 */
package ai.velnovio.android.ui.databinding;

import ai.velnovio.android.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutTextViewMarkdownBinding implements ViewBinding {
    private final MaterialTextView rootView;

    private LayoutTextViewMarkdownBinding(MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialTextView getRoot() {
        return this.rootView;
    }

    public static LayoutTextViewMarkdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params when given, but it must be non-null if attachToParent is true,
     * since addView is called on it.
     */
    public static LayoutTextViewMarkdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_text_view_markdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTextViewMarkdownBinding bind(View rootView) {
        // Only null is rejected here; a non-null root of another type fails the cast instead.
        if (rootView != null) {
            return new LayoutTextViewMarkdownBinding((MaterialTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
