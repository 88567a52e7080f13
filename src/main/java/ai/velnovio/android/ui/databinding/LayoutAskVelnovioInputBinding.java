/*
 * Gives typed access to the ask input layout. inflate builds the view tree from its layout
 * resource and passes the root to bind, which looks up the edit field by ID and rejects a tree
 * that lacks it. Both views are then held in final fields.
 */
package ai.velnovio.android.ui.databinding;

import ai.velnovio.android.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAskVelnovioInputBinding implements ViewBinding {
    public final AppCompatEditText askVelnovioInput;
    private final LinearLayoutCompat rootView;

    private LayoutAskVelnovioInputBinding(LinearLayoutCompat rootView, AppCompatEditText askVelnovioInput) {
        this.rootView = rootView;
        this.askVelnovioInput = askVelnovioInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static LayoutAskVelnovioInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; addView does that here. So parent must be non-null
     * when attachToParent is true, while a given parent still supplies the layout params.
     */
    public static LayoutAskVelnovioInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ask_velnovio_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAskVelnovioInputBinding bind(View rootView) {
        int viewId = R.id.ask_velnovio_input;
        // The lookup searches the root's descendants. If none has this ID, the exception below
        // names the missing resource, and a root that is not a LinearLayoutCompat fails the cast.
        AppCompatEditText askVelnovioInput = ViewBindings.findChildViewById(rootView, viewId);
        if (askVelnovioInput != null) {
            return new LayoutAskVelnovioInputBinding((LinearLayoutCompat) rootView, askVelnovioInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
