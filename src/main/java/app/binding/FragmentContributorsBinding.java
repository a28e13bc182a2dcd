/*
 * Gives typed, non-null access to the ten child views of the contributors layout. inflate inflates
 * that layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each view by id in the same order as the fields. It constructs the binding
 * only when every lookup succeeds, and otherwise throws with the name of the first id that failed.
 * getRoot hands back the root ConstraintLayout itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


@SuppressWarnings("unused")
public final class FragmentContributorsBinding {
  /**
   * Private root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contributorConstraintLayout;

  @NonNull
  public final ConstraintLayout contributors1Container;

  @NonNull
  public final TextView contributors1TextView;

  @NonNull
  public final ConstraintLayout contributors2Container;

  @NonNull
  public final TextView contributors2TextView;

  @NonNull
  public final TextView contributorsInfoTextView;

  /**
   * bind assigns whatever view carries this id to a TextView variable, so a view of an unrelated
   * type under this id would raise a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView elevationPlaceHolder;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView supporterTextView;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private FragmentContributorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contributorConstraintLayout,
      @NonNull ConstraintLayout contributors1Container, @NonNull TextView contributors1TextView,
      @NonNull ConstraintLayout contributors2Container, @NonNull TextView contributors2TextView,
      @NonNull TextView contributorsInfoTextView, @NonNull TextView elevationPlaceHolder,
      @NonNull ConstraintLayout parentContainer, @NonNull ScrollView scrollView,
      @NonNull TextView supporterTextView) {
    this.rootView = rootView;
    this.contributorConstraintLayout = contributorConstraintLayout;
    this.contributors1Container = contributors1Container;
    this.contributors1TextView = contributors1TextView;
    this.contributors2Container = contributors2Container;
    this.contributors2TextView = contributors2TextView;
    this.contributorsInfoTextView = contributorsInfoTextView;
    this.elevationPlaceHolder = elevationPlaceHolder;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.supporterTextView = supporterTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind requires;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_contributors, parent, false);
    // When true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any lookup jumps past the return to the throw below. For example, a layout
    // without parentContainer passes the first seven lookups and fails with id equal to
    // R.id.parentContainer.
    missingId: {
      id = R.id.contributorConstraintLayout;
      ConstraintLayout contributorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contributorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.contributors1Container;
      ConstraintLayout contributors1Container = ViewBindings.findChildViewById(rootView, id);
      if (contributors1Container == null) {
        break missingId;
      }

      id = R.id.contributors1TextView;
      TextView contributors1TextView = ViewBindings.findChildViewById(rootView, id);
      if (contributors1TextView == null) {
        break missingId;
      }

      id = R.id.contributors2Container;
      ConstraintLayout contributors2Container = ViewBindings.findChildViewById(rootView, id);
      if (contributors2Container == null) {
        break missingId;
      }

      id = R.id.contributors2TextView;
      TextView contributors2TextView = ViewBindings.findChildViewById(rootView, id);
      if (contributors2TextView == null) {
        break missingId;
      }

      id = R.id.contributorsInfoTextView;
      TextView contributorsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contributorsInfoTextView == null) {
        break missingId;
      }

      id = R.id.elevationPlaceHolder;
      TextView elevationPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (elevationPlaceHolder == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // This id is taken from a library's R class rather than the app's own R. The lookup works as
      // long as that constant matches the id the layout gives its scroll view.
      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.supporterTextView;
      TextView supporterTextView = ViewBindings.findChildViewById(rootView, id);
      if (supporterTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentContributorsBinding((ConstraintLayout) rootView,
          contributorConstraintLayout, contributors1Container, contributors1TextView,
          contributors2Container, contributors2TextView, contributorsInfoTextView,
          elevationPlaceHolder, parentContainer, scrollView, supporterTextView);
    }
    // id still holds the value from the failing lookup, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
