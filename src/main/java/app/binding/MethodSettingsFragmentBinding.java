/*
 * Exposes a ConstraintLayout root together with its TextView, RecyclerView and Button children,
 * looked up once by id so callers can fill and wire them without searching again. inflate creates
 * the view from its layout resource and passes it to bind. bind checks every child before the
 * private constructor runs, so an instance never carries a null child reference.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


public final class MethodSettingsFragmentBinding {

    private final ConstraintLayout root;

    public final TextView methodInfoText;
    public final RecyclerView methodSettingsListView;
    public final Button resetToDefaultButton;

    private MethodSettingsFragmentBinding(
            ConstraintLayout root,
            TextView methodInfoText,
            RecyclerView methodSettingsListView,
            Button resetToDefaultButton) {
        this.root = root;
        this.methodInfoText = methodInfoText;
        this.methodSettingsListView = methodSettingsListView;
        this.resetToDefaultButton = resetToDefaultButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks the three children in field order, and the first missing one ends the method with a
     * NullPointerException whose message holds that id's resource name. For example, if only the
     * list is absent, the message names methodSettingsListView. The root is cast last, so a root
     * that is not a ConstraintLayout passes all lookups before failing with ClassCastException.
     */
    public static MethodSettingsFragmentBinding bind(View rootView) {
        // Read only to build the error message; each branch overwrites it with the failing id just
        // before throwing.
        int idx = 0;
        TextView methodInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.methodInfoText);
        if (methodInfoText == null) {
            idx = R.id.methodInfoText;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        RecyclerView methodSettingsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.methodSettingsListView);
        if (methodSettingsListView == null) {
            idx = R.id.methodSettingsListView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        Button resetToDefaultButton = (Button) ViewBindings.findChildViewById(rootView, R.id.resetToDefaultButton);
        if (resetToDefaultButton == null) {
            idx = R.id.resetToDefaultButton;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        return new MethodSettingsFragmentBinding(
                (ConstraintLayout) rootView,
                methodInfoText,
                methodSettingsListView,
                resetToDefaultButton);
    }

    public static MethodSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, which bind casts to ConstraintLayout;
        // a non-null parent still provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_method_settings_v2, parent, false);
        // bind runs after addView, so a layout lacking a required child is already inside parent
        // when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
