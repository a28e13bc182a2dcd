/*
 * Holds the views of a native ad row in a recipe list: a NativeAdView, primary and secondary
 * texts, an icon, a rating bar, a call-to-action button and a notification image. inflate creates
 * the layout detached, adds it to the parent when asked, and passes it to bind. bind looks up the
 * seven children by id in order and returns a binding only when all are present. Otherwise it
 * throws with the name of the first id not found. Lookup searches only below the root, so the
 * NativeAdView must be a descendant of the ConstraintLayout root and cannot be the root itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.gms.ads.nativead.NativeAdView;


/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded.
 */
public final class RecipeListAdsBinding {
  private final ConstraintLayout rootView;

  public final ImageView adNotificationView;

  public final AppCompatButton cta;

  public final ImageView icon;

  public final NativeAdView nativeAdView;

  public final TextView primary;

  public final RatingBar ratingBar;

  public final TextView secondary;

  private RecipeListAdsBinding(ConstraintLayout rootView, ImageView adNotificationView,
      AppCompatButton cta, ImageView icon, NativeAdView nativeAdView, TextView primary,
      RatingBar ratingBar, TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.cta = cta;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_list_ads_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids in this layout use underscores, for example ad_notification_view, while the fields use
      // camel case; the field names do not have to match the ids.
      id = R.id.ad_notification_view;
      ImageView adNotificationView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // This id constant is read from another package's R class and matched by its integer value.
      id = com.jaygoo.widget.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // Requires the Google Mobile Ads NativeAdView class at this id; any other widget type throws
      // ClassCastException.
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      return new RecipeListAdsBinding((ConstraintLayout) rootView, adNotificationView, cta, icon,
          nativeAdView, primary, ratingBar, secondary);
    }
    // Reached only by a break, so id names the first failing lookup; with cta present but icon
    // missing, the message names the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
