/*
 * Holds typed references to the views of the activity_coffee_store_term_of_use layout, whose
 * RelativeLayout root contains a header, a description, a link text, a scroll view, a guideline
 * and consent yes/no buttons. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each required child by id in a fixed order, then either builds the instance
 * or throws naming the first missing id. Every field is final and set once in the private
 * constructor, so an instance exists only when every view was found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.pelbenor.zalrovan.R;


public final class CoffeeStoreTermsBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView coffeeStoreTosDesc;

  @NonNull
  public final Button consentNoButton;

  @NonNull
  public final Button consentYesButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ScrollView scrollView;

  private CoffeeStoreTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline buttonsGuideline, @NonNull TextView coffeeStoreTosDesc,
      @NonNull Button consentNoButton, @NonNull Button consentYesButton,
      @NonNull TextView headerText, @NonNull TextView linkText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonsGuideline = buttonsGuideline;
    this.coffeeStoreTosDesc = coffeeStoreTosDesc;
    this.consentNoButton = consentNoButton;
    this.consentYesButton = consentYesButton;
    this.headerText = headerText;
    this.linkText = linkText;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeStoreTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeStoreTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params and addView
    // below does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_coffee_store_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeStoreTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonsGuideline;
      // findChildViewById searches the views below rootView, not rootView itself. A view with this
      // id that is not a Guideline makes the cast throw ClassCastException rather than reach the
      // missing-id path.
      Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.coffeeStoreTosDesc;
      TextView coffeeStoreTosDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coffeeStoreTosDesc == null) {
        break missingId;
      }

      id = R.id.consentNoButton;
      Button consentNoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (consentNoButton == null) {
        break missingId;
      }

      id = R.id.consentYesButton;
      Button consentYesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (consentYesButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, and only
      // after all seven children were found.
      return new CoffeeStoreTermsBinding((RelativeLayout) rootView, buttonsGuideline,
          coffeeStoreTosDesc, consentNoButton, consentYesButton, headerText, linkText, scrollView);
    }
    // Example: if only linkText is missing, the first five lookups succeed and id is left as
    // R.id.linkText, so the message reads "Missing required view with ID: <package>:id/linkText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
