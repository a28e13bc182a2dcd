/*
 * Binds the activity_personal_information_consent_v2 layout, whose ConstraintLayout root holds a
 * back image, header, description and link texts, a ChipGroup, two nested ConstraintLayouts, a
 * scroll view and three consent buttons (yes, no, pay). Callers either inflate through one of the
 * two inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves
 * eleven child views by id in alphabetical order of their id names. An instance is created only if
 * all eleven are found; otherwise bind throws with the resource name of the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.chip.ChipGroup;


public final class PersonalInfoConsentBinding {
  /**
   * Returned by getRoot; this is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adProvidersDetailLayout;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ChipGroup consentFormChipGroup;

  @NonNull
  public final Button consentNoButton;

  @NonNull
  public final Button consentPayButton;

  @NonNull
  public final Button consentYesButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which passes the views positionally in field order.
   * Swapping two arguments of the same type, such as the three Buttons or the three TextViews,
   * would still compile but bind the wrong views.
   */
  private PersonalInfoConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adProvidersDetailLayout, @NonNull AppCompatImageView backImageView,
      @NonNull ChipGroup consentFormChipGroup, @NonNull Button consentNoButton,
      @NonNull Button consentPayButton, @NonNull Button consentYesButton,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView descriptionText,
      @NonNull TextView headerText, @NonNull TextView linkText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.adProvidersDetailLayout = adProvidersDetailLayout;
    this.backImageView = backImageView;
    this.consentFormChipGroup = consentFormChipGroup;
    this.consentNoButton = consentNoButton;
    this.consentPayButton = consentPayButton;
    this.consentYesButton = consentYesButton;
    this.constraintLayout2 = constraintLayout2;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.linkText = linkText;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only supplies layout params and
    // attaching is done by addView below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personal_information_consent_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoConsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adProvidersDetailLayout;
      // The lookup skips rootView itself and searches its descendants. A view of another class
      // under this id makes the cast throw ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout adProvidersDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adProvidersDetailLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.consentFormChipGroup;
      // The layout must use the Material ChipGroup class, or a subclass, for this id for the cast
      // to succeed.
      ChipGroup consentFormChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (consentFormChipGroup == null) {
        break missingId;
      }

      id = R.id.consentNoButton;
      Button consentNoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (consentNoButton == null) {
        break missingId;
      }

      id = R.id.consentPayButton;
      Button consentPayButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (consentPayButton == null) {
        break missingId;
      }

      id = R.id.consentYesButton;
      Button consentYesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (consentYesButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      // rootView itself is never looked up but is cast directly, so a root that is not a
      // ConstraintLayout fails here only after all eleven children were found.
      return new PersonalInfoConsentBinding((ConstraintLayout) rootView, adProvidersDetailLayout,
          backImageView, consentFormChipGroup, consentNoButton, consentPayButton, consentYesButton,
          constraintLayout2, descriptionText, headerText, linkText, scrollView);
    }
    // Example: if consentPayButton is missing, the four earlier lookups succeed and id is
    // R.id.consentPayButton at the break, so getResourceName yields
    // "<package>:id/consentPayButton" for the message. When several views are missing, only the
    // first in this sequence is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
