/*
 * Binds the grinder list layout from R.layout.fragment_grinder_list_v2, exposing a
 * FloatingActionButton, a RecyclerView and a TextView. inflate hands the inflated root to bind,
 * which finds the three children by id in that order. bind throws a NullPointerException naming
 * the first missing child, and it creates the instance only once all three are found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


public final class GrinderListBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton addGrinderButton;

  public final RecyclerView grindersListView;

  public final TextView noGrinderTextView;

  private GrinderListBinding(ConstraintLayout rootView, FloatingActionButton addGrinderButton,
      RecyclerView grindersListView, TextView noGrinderTextView) {
    this.rootView = rootView;
    this.addGrinderButton = addGrinderButton;
    this.grindersListView = grindersListView;
    this.noGrinderTextView = noGrinderTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GrinderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done afterwards by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grinder_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GrinderListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addGrinderButton;
      FloatingActionButton addGrinderButton = ViewBindings.findChildViewById(rootView, id);
      if (addGrinderButton == null) {
        break missingId;
      }

      id = R.id.grindersListView;
      RecyclerView grindersListView = ViewBindings.findChildViewById(rootView, id);
      if (grindersListView == null) {
        break missingId;
      }

      id = R.id.noGrinderTextView;
      TextView noGrinderTextView = ViewBindings.findChildViewById(rootView, id);
      if (noGrinderTextView == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout whose root is not a ConstraintLayout passes
      // every lookup and then fails with ClassCastException.
      return new GrinderListBinding((ConstraintLayout) rootView, addGrinderButton, grindersListView, noGrinderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
