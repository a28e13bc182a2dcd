/*
 * Wraps a ConstraintLayout root and the two children that callers use directly, a RecyclerView and
 * a FloatingActionButton, each found by id. Callers either call inflate, which creates the view
 * and passes it to bind, or pass an already inflated view straight to bind. Both routes end in the
 * private constructor, so a returned instance always holds non-null child references.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


public final class MenuFragmentBinding {

    private final ConstraintLayout root;

    public final RecyclerView methodListView;
    public final FloatingActionButton notificationButton;

    private MenuFragmentBinding(ConstraintLayout root,
                                RecyclerView methodListView,
                                FloatingActionButton notificationButton) {
        this.root = root;
        this.methodListView = methodListView;
        this.notificationButton = notificationButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child below root in field order and throws NullPointerException
     * naming the resource of the first one that is absent. Root must itself be a ConstraintLayout,
     * or the final cast fails with ClassCastException.
     */
    public static MenuFragmentBinding bind(View root) {
        RecyclerView methodListView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.methodListView);
        if (methodListView == null) {
            int idx = R.id.methodListView;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idx));
        }

        FloatingActionButton notificationButton = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.notificationButton);
        if (notificationButton == null) {
            int idx = R.id.notificationButton;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idx));
        }

        return new MenuFragmentBinding((ConstraintLayout) root, methodListView, notificationButton);
    }

    public static MenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's own root rather than parent, while a
        // non-null parent still supplies layout parameters. Attaching happens below, and only on
        // request.
        View root = inflater.inflate(R.layout.fragment_menu_v2, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
