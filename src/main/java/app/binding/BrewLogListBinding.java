/*
 * Gives typed access to the views of the brew-log list screen. inflate builds the view tree from
 * R.layout.fragment_brew_log_list_v2 and passes its root to bind. bind looks up each required
 * child view in a fixed order and hands them all, with the root, to the private constructor. The
 * result keeps those references, and getRoot returns the top view of the inflated layout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;

public final class BrewLogListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView brewListView;

    @NonNull
    public final Button deleteLogsButton;

    @NonNull
    public final TextView emptyLogRecipeTextView;

    @NonNull
    public final ProgressBar listViewScrolling;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Private, so bind is the only caller; it does no null checks of its own and relies on bind
     * having stopped at any missing view.
     */
    private BrewLogListBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView brewListView, @NonNull Button deleteLogsButton,
        @NonNull TextView emptyLogRecipeTextView, @NonNull ProgressBar listViewScrolling,
        @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.brewListView = brewListView;
        this.deleteLogsButton = deleteLogsButton;
        this.emptyLogRecipeTextView = emptyLogRecipeTextView;
        this.listViewScrolling = listViewScrolling;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false so the inflater returns the layout's own
     * root for bind, while parent still lets it build matching layout parameters. The view is then
     * added by hand, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static BrewLogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_brew_log_list_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrewLogListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break out of this block at the first null leaves
        // id holding the id that failed and skips every later lookup.
        missingId: {
            id = R.id.brewListView;
            RecyclerView brewListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (brewListView == null) {
                break missingId;
            }

            id = R.id.deleteLogsButton;
            Button deleteLogsButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (deleteLogsButton == null) {
                break missingId;
            }

            id = R.id.emptyLogRecipeTextView;
            TextView emptyLogRecipeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyLogRecipeTextView == null) {
                break missingId;
            }

            id = R.id.listViewScrolling;
            ProgressBar listViewScrolling = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (listViewScrolling == null) {
                break missingId;
            }

            id = R.id.loadingContainer;
            RelativeLayout loadingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a ConstraintLayout, just as each child
            // cast above fails if the layout gives that id a different view type.
            return new BrewLogListBinding((ConstraintLayout) rootView, brewListView, deleteLogsButton,
                    emptyLogRecipeTextView, listViewScrolling, loadingContainer, loadingProgress);
        }
        // Example: if brewListView is found but deleteLogsButton is not, id still equals
        // R.id.deleteLogsButton here, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
