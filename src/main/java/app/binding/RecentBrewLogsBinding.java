/*
 * Collects the views of the recent-brew-logs layout: the brew count and rating rows, a header with
 * an arrow, and the RecyclerView of log entries. inflate creates the tree and delegates to bind,
 * which looks up each required child in a fixed order and either returns a fully populated holder
 * or throws on the first absent one. The root view is stored twice, as the private rootView behind
 * getRoot and as the public rootContainer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.zalrovan.R;

public final class RecentBrewLogsBinding {
  private final ConstraintLayout rootView;

  public final ImageView brewCountImageView;

  public final TextView brewCountTextViewX;

  public final RecyclerView brewLogsListView;

  public final ImageView previousBrewsArrowImageView;

  public final ConstraintLayout previousBrewsContainer;

  public final TextView previousBrewsHeader;

  /**
   * Same object as getRoot(); it comes from casting the root rather than from a search, so it can
   * never be reported as missing.
   */
  public final ConstraintLayout rootContainer;

  public final ImageView rateImageView;

  public final ConstraintLayout rateSectionContainer;

  public final TextView rateTextViewX;

  private RecentBrewLogsBinding(ConstraintLayout rootView, ImageView brewCountImageView,
      TextView brewCountTextViewX, RecyclerView brewLogsListView,
      ImageView previousBrewsArrowImageView, ConstraintLayout previousBrewsContainer,
      TextView previousBrewsHeader, ConstraintLayout rootContainer, ImageView rateImageView,
      ConstraintLayout rateSectionContainer, TextView rateTextViewX) {
    this.rootView = rootView;
    this.brewCountImageView = brewCountImageView;
    this.brewCountTextViewX = brewCountTextViewX;
    this.brewLogsListView = brewLogsListView;
    this.previousBrewsArrowImageView = previousBrewsArrowImageView;
    this.previousBrewsContainer = previousBrewsContainer;
    this.previousBrewsHeader = previousBrewsHeader;
    this.rootContainer = rootContainer;
    this.rateImageView = rateImageView;
    this.rateSectionContainer = rateSectionContainer;
    this.rateTextViewX = rateTextViewX;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecentBrewLogsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout
    // parameters; with attachToParent true the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_view_recent_brew_logs_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentBrewLogsBinding bind(View rootView) {
    // Tracks the id of the most recent lookup so that, after a break out of the labeled block, the
    // exception names exactly the view that failed; if brewCountImageView and rateImageView are
    // both absent, only brewCountImageView is reported because the scan stops at the first null.
    int id;
    missingId: {
      id = R.id.brewCountImageView;
      ImageView brewCountImageView = ViewBindings.findChildViewById(rootView, id);
      if (brewCountImageView == null) {
        break missingId;
      }

      id = R.id.brewCountTextViewX;
      TextView brewCountTextViewX = ViewBindings.findChildViewById(rootView, id);
      if (brewCountTextViewX == null) {
        break missingId;
      }

      id = R.id.brewLogsListView;
      RecyclerView brewLogsListView = ViewBindings.findChildViewById(rootView, id);
      if (brewLogsListView == null) {
        break missingId;
      }

      id = R.id.previousBrewsArrowImageView;
      ImageView previousBrewsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (previousBrewsArrowImageView == null) {
        break missingId;
      }

      id = R.id.previousBrewsContainer;
      ConstraintLayout previousBrewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousBrewsContainer == null) {
        break missingId;
      }

      id = R.id.previousBrewsHeader;
      TextView previousBrewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (previousBrewsHeader == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds previousBrewsHeader; this step cannot take the
      // missing-view path, only fail with ClassCastException if the root is another layout type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rateImageView;
      ImageView rateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rateImageView == null) {
        break missingId;
      }

      id = R.id.rateSectionContainer;
      ConstraintLayout rateSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateSectionContainer == null) {
        break missingId;
      }

      id = R.id.rateTextViewX;
      TextView rateTextViewX = ViewBindings.findChildViewById(rootView, id);
      if (rateTextViewX == null) {
        break missingId;
      }

      return new RecentBrewLogsBinding((ConstraintLayout) rootView, brewCountImageView,
          brewCountTextViewX, brewLogsListView, previousBrewsArrowImageView,
          previousBrewsContainer, previousBrewsHeader, rootContainer, rateImageView,
          rateSectionContainer, rateTextViewX);
    }
    // The message carries the full resource name of the first view not found, e.g.
    // com.pelbenor.zalrovan:id/rateImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
