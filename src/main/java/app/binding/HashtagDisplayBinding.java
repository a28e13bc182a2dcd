/*
 * Gives typed access to the hashtag display layout, whose only required child is a RecyclerView.
 * inflate creates the tree and passes it to bind, which finds that list by id, casts the root to
 * ConstraintLayout and stores both; if the list is absent, bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.zalrovan.R;

public final class HashtagDisplayBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView hashtagListView;

  private HashtagDisplayBinding(ConstraintLayout rootView, RecyclerView hashtagListView) {
    this.rootView = rootView;
    this.hashtagListView = hashtagListView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HashtagDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_display_hashtag_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes the list lookup but then fails at the cast with
   * ClassCastException.
   */
  public static HashtagDisplayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hashtagListView;
      RecyclerView hashtagListView = ViewBindings.findChildViewById(rootView, id);
      if (hashtagListView == null) {
        break missingId;
      }

      return new HashtagDisplayBinding((ConstraintLayout) rootView, hashtagListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
