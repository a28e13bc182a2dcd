/*
 * Binds Recipe entries into recipe list rows as an AdapterDelegate, using bind for a full bind and
 * bindWithPayloads for partial updates. A full bind runs a fixed sequence of helpers that set
 * visibility, text, tint and click handlers for each area of the row. It then shows or hides the
 * separator depending on what those helpers left visible. Clicks go, with the row position, to the
 * listeners passed to the constructor, except brew-count and rating taps, which show toasts here.
 * Whether a recipe is a default one, and whether its user id matches the local one, decide which
 * actions appear.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;
import com.pelbenor.zalrovan.util.BrewUtils;

import app.model.ListItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecipeListAdapter implements AdapterDelegate {

    /**
     * Every entry must be a Recipe instance, because getRecipe casts each one.
     */
    List<ListItem> recipes;
    Activity activity;
    ViewPositionListener editListener;
    ViewPositionListener deleteListener;
    ViewPositionListener cloneListener;
    ViewPositionListener shareListener;
    ViewPositionListener likeListener;
    ViewPositionListener favouriteListener;
    /**
     * Created once per adapter and shared by all rows through bindLayoutInfo.
     */
    RatingHelper ratingHelper;

    /**
     * Resolved once in the constructor from the unit symbol setting, so a later change is picked
     * up only by a new adapter.
     */
    WeightVolumeUnit weightUnit;

    SharedElementListener itemClickListener;

    public RecipeListAdapter(Activity activity, List<ListItem> recipeList, ViewPositionListener deleteListener, ViewPositionListener editListener, SharedElementListener itemClickListener, ViewPositionListener cloneListener, ViewPositionListener shareListener, ViewPositionListener likeListener, ViewPositionListener favouriteListener) {
        this.recipes = recipeList;
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.editListener = editListener;
        this.itemClickListener = itemClickListener;
        this.cloneListener = cloneListener;
        this.shareListener = shareListener;
        this.likeListener = likeListener;
        this.favouriteListener = favouriteListener;
        this.weightUnit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));
        this.ratingHelper = new RatingHelper();
    }

    private void onBrewCountTextClick(Recipe item, View v) {
        showBrewCountToast(v, item);
    }

    /**
     * The brew count image and its text both show the same toast.
     */
    private void onBrewCountClick(Recipe item, View v) {
        showBrewCountToast(v, item);
    }

    private void onRatingClick(Recipe item, View v) {
        showRateToast(v, item);
    }

    private void onRatingTextClick(Recipe item, View v) {
        showRateToast(v, item);
    }

    private void onRootClick(RecipeViewHolder holder, int position, View v) {
        itemClickListener.onSharedElementsClick(sharedElementsOf(holder), position);
    }

    /**
     * A tap on the hashtag container reaches the same listener, with the same shared elements, as
     * a tap on the row itself.
     */
    private void onSharedRootClick(RecipeViewHolder holder, int position, View v) {
        itemClickListener.onSharedElementsClick(sharedElementsOf(holder), position);
    }

    /**
     * The like image and the like count both notify likeListener with the row root.
     */
    private void onLikeClick(RecipeViewHolder holder, int position, View v) {
        likeListener.onItemViewClick(holder.binding.getRoot(), position);
    }

    private void onLikeCountClick(RecipeViewHolder holder, int position, View v) {
        likeListener.onItemViewClick(holder.binding.getRoot(), position);
    }

    /**
     * Edit, delete and clone all receive the row container; any other id is ignored but still
     * reported as handled by returning true.
     */
    private boolean onMenuItemClick(RecipeViewHolder holder, int position, MenuItem item) {
        if (item.getItemId() == R.id.edit) {
            editListener.onItemViewClick(holder.binding.rootContainer, position);
        } else if (item.getItemId() == R.id.delete) {
            deleteListener.onItemViewClick(holder.binding.rootContainer, position);
        } else if (item.getItemId() == R.id.clone) {
            cloneListener.onItemViewClick(holder.binding.rootContainer, position);
        }
        return true;
    }

    private void showPopupMenu(Recipe item, RecipeViewHolder holder, int position, View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        // Three cases pick the menu. A non-default recipe owned by this user gets the custom menu,
        // and a default recipe gets the default menu. Anything else gets the non-owner menu: for
        // example, a recipe with isDefault false and another user's id gets
        // list_item_menu_for_non_owner.
        final boolean b = !item.isDefault() && isOwnRecipe(item);
        popup.inflate(b ? R.menu.list_item_menu_for_custom : item.isDefault() ? R.menu.list_item_menu_for_default :  R.menu.list_item_menu_for_non_owner);
        popup.setOnMenuItemClickListener(menuItem -> onMenuItemClick(holder, position, menuItem));
        popup.show();
    }

    private void onShareClick(RecipeViewHolder holder, int position, View v) {
        shareListener.onItemViewClick(holder.binding.getRoot(), position);
    }

    private void onShareIconClick(RecipeViewHolder holder, int position, View v) {
        shareListener.onItemViewClick(holder.binding.getRoot(), position);
    }

    private void bindLayoutInfo(RecipeViewHolder holder, Recipe item, int position) {
        ratingHelper.bind(holder, item);
        holder.binding.hashtagMainContainer.rootView_.setOnClickListener(v -> onSharedRootClick(holder, position, v));

    }

    private void bindLanguage(RecipeViewHolder holder, Recipe item) {
        // A blank language hides the label; any other value is shown upper-cased, so en becomes
        // EN.
        if (!BrewUtils.isBlank(item.getLanguage())) {
            holder.binding.languageTextView.setVisibility(View.VISIBLE);
            holder.binding.languageTextView.setText(item.getLanguage().toUpperCase());
        } else {
            holder.binding.languageTextView.setVisibility(View.GONE);
        }
    }

    private void bindLikes(RecipeViewHolder holder, int position, Recipe item) {
        // Default recipes have no like controls at all.
        if (item.isDefault()) {
            holder.binding.likeImageView.setVisibility(View.GONE);
            holder.binding.likeTextView.setVisibility(View.GONE);
        } else {
            holder.binding.likeImageView.setVisibility(View.VISIBLE);
            holder.binding.likeTextView.setVisibility(View.VISIBLE);
            holder.binding.likeImageView.setOnClickListener(v -> onLikeClick(holder, position, v));
            holder.binding.likeTextView.setOnClickListener(v -> onLikeCountClick(holder, position, v));
            holder.binding.likeTextView.setText(String.valueOf(item.getLikeCount()));

            // Tint, text color and icon are reset to the neutral look first because holders are
            // recycled; the branches below only override that state.
            ImageViewCompat.setImageTintList(holder.binding.likeImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.my_main_text_color_v2)));
            holder.binding.likeTextView.setTextColor(activity.getResources().getColor(R.color.my_main_text_color_v2));

            holder.binding.likeImageView.setImageResource(R.drawable.ic_like_outlined);

            // Own recipes cannot be liked, so their like button is shown as disabled
            if (isOwnRecipe(item)) {
                ImageViewCompat.setImageTintList(holder.binding.likeImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.my_disabled_color_v2)));
                holder.binding.likeTextView.setTextColor(activity.getResources().getColor(R.color.my_disabled_color_v2));
                holder.binding.likeImageView.setImageResource(R.drawable.ic_like_outlined);
            } else if (item.isLiked()) {
                ImageViewCompat.setImageTintList(holder.binding.likeImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.my_like_text_selected_color_v2)));
                holder.binding.likeTextView.setTextColor(activity.getResources().getColor(R.color.my_like_text_selected_color_v2));
                holder.binding.likeImageView.setImageResource(R.drawable.ic_like_filled);
            }
        }
    }

    private void bindMenuButton(RecipeViewHolder holder, int position, Recipe item) {
        holder.binding.optionsButton.setOnClickListener(v -> showPopupMenu(item, holder, position, v));
    }

    /**
     * A blank note hides the description; otherwise the full note text is shown.
     */
    public void bindNote(RecipeViewHolder holder, Recipe item) {
        if (!BrewUtils.isBlank(item.getNote())) {
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
            holder.binding.descriptionText.setText(item.getNote());
        } else {
            holder.binding.descriptionText.setVisibility(View.GONE);
        }
    }

    private void bindShareState(RecipeViewHolder holder, int position, Recipe item) {
        // Share controls appear only for non-default recipes owned by this user; a tap on either
        // the label or the icon notifies shareListener.
        if (item.isDefault() || !isOwnRecipe(item)) {
            holder.binding.shareTextView.setVisibility(View.GONE);
            holder.binding.shareImageView.setVisibility(View.GONE);
        } else {
            holder.binding.shareTextView.setVisibility(View.VISIBLE);
            holder.binding.shareImageView.setVisibility(View.VISIBLE);
            holder.binding.shareTextView.setOnClickListener(v -> onShareClick(holder, position, v));
            holder.binding.shareImageView.setOnClickListener(v -> onShareIconClick(holder, position, v));
            // Shared recipes get the filled icon and accent color, unshared ones the outlined icon
            // and border color; both branches set all four properties, so recycled rows stay
            // consistent.
            if (item.isShared()) {
                holder.binding.shareTextView.setText(R.string.shared);
                holder.binding.shareImageView.setImageResource(R.drawable.ic_publish);
                holder.binding.shareTextView.setTextColor(activity.getResources().getColor(R.color.my_icon_accent_color_v2));
                ImageViewCompat.setImageTintList(holder.binding.shareImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.my_icon_accent_color_v2)));
            } else {
                holder.binding.shareTextView.setText(R.string.share);
                holder.binding.shareImageView.setImageResource(R.drawable.ic_publish_outlined);
                holder.binding.shareTextView.setTextColor(activity.getResources().getColor(R.color.my_icon_border_color_v2));
                ImageViewCompat.setImageTintList(holder.binding.shareImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.my_icon_border_color_v2)));
            }
        }
    }
    /**
     * Reads the visibility left by the bind helpers, so its answer holds only after they have all
     * run in the current bind.
     */
    private boolean hasVisibleInfo(RecipeViewHolder holder) {
        return holder.binding.shareImageView.getVisibility() == View.VISIBLE ||
                holder.binding.likeImageView.getVisibility() == View.VISIBLE ||
                holder.binding.favouriteImageView.getVisibility() == View.VISIBLE ||
                holder.binding.rateImageView.getVisibility() == View.VISIBLE ||
                holder.binding.languageTextView.getVisibility() == View.VISIBLE ||
                holder.binding.brewCountImageView.getVisibility() == View.VISIBLE;
    }
    private void showBrewCountToast(View v, Recipe item) {
        String message = activity.getResources().getString(R.string.brewInfo);
        // The {0} placeholder in the brewInfo string is replaced with the raw brew count, for
        // example 5.
        message = message.replace("{0}", String.valueOf(item.getBrewCount()));
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void showRateToast(View v, Recipe item) {
        try {
            String message = activity.getResources().getString(R.string.rateInfo);
            // The average is rounded to two places, half up, before display, so 3.14159 becomes
            // 3.14. Because the result is turned back into a Double, 4.5 prints as 4.5 rather than
            // 4.50.
            BigDecimal total = new BigDecimal(item.getRateAverage());
            total = total.setScale(2, RoundingMode.HALF_UP);
            Double rateAverage =  total.doubleValue();

            message = message.replace("{0}", String.valueOf(rateAverage));
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable e){
            BrewUtils.logException(e);
            BrewUtils.showErrorToast(activity);
        }
    }

    private Recipe getRecipe(int position) {
        // Throws ClassCastException for any entry that is not a Recipe; bind and bindWithPayloads
        // catch it and show an error toast.
        return (Recipe)recipes.get(position);
    }

    private Map<View, String> sharedElementsOf(RecipeViewHolder holder) {
        // A new map is built on each click, holding the row container under the name shared_root.
        Map<View, String> sharedElements = new HashMap<View, String>();
        sharedElements.put(holder.binding.rootContainer, "shared_root");
        return sharedElements;
    }

    private void bindFavourite(RecipeViewHolder holder, int position){
        // Fetches the item by position instead of taking it as a parameter, so the payload path
        // can call this with only a position.
        Recipe item = getRecipe(position);

        // Visibility is first forced back to visible, so a recycled holder that last showed a
        // default recipe is restored.
        holder.binding.favouriteImageView.setVisibility(View.VISIBLE);
        if (item.isDefault()) {
            holder.binding.favouriteImageView.setVisibility(View.GONE);
        } else {
            holder.binding.favouriteImageView.setOnClickListener(v -> onFavouriteClick(holder, position, v));
            holder.binding.favouriteImageView.setOnClickListener(v -> onFavouriteIconClick(holder, position, v));
            holder.binding.favouriteImageView.setImageResource(R.drawable.ic_favorite_empty);
            // Favourites get the filled icon and the favourite tint; other recipes keep the empty
            // icon and the main text tint.
            if (item.isFavourite()) {
                holder.binding.favouriteImageView.setImageResource(R.drawable.ic_favorite_filled);
            }
            ImageViewCompat.setImageTintList(holder.binding.favouriteImageView, ColorStateList.valueOf
                    (ContextCompat.getColor(activity, item.isFavourite() ?
                            R.color.my_favourite_text_selected_color_v2 :
                            R.color.my_main_text_color_v2)));
        }
    }

    private void bindBrewAndRating(RecipeViewHolder holder, int position) {
        Recipe item = getRecipe(position);

        // A count of zero or below hides the brew indicator; a count of 3 is shown as " X 3",
        // formatted with the default locale.
        if (item.getBrewCount() <= 0) {
            holder.binding.brewCountImageView.setVisibility(View.GONE);
            holder.binding.brewCountTextView.setVisibility(View.GONE);
        } else {
            holder.binding.brewCountImageView.setVisibility(View.VISIBLE);
            holder.binding.brewCountTextView.setVisibility(View.VISIBLE);
            String brewText = " X %d";
            brewText = String.format(Locale.getDefault(), brewText, item.getBrewCount());
            holder.binding.brewCountTextView.setText(brewText);
            holder.binding.brewCountTextView.setOnClickListener(v -> onBrewCountTextClick(item, v));
            holder.binding.brewCountImageView.setOnClickListener(v -> onBrewCountClick(item, v));
        }

        // A non-positive average hides the rating; otherwise the average is shown rounded to two
        // places, the same way as in showRateToast.
        if (item.getRateAverage() <= 0) {
            holder.binding.rateImageView.setVisibility(View.GONE);
            holder.binding.rateTextView.setVisibility(View.GONE);
        } else {
            holder.binding.rateImageView.setVisibility(View.VISIBLE);
            holder.binding.rateTextView.setVisibility(View.VISIBLE);
            BigDecimal total = new BigDecimal(item.getRateAverage());
            total = total.setScale(2, RoundingMode.HALF_UP);
            Double rateAverage =  total.doubleValue();
            holder.binding.rateTextView.setText(String.valueOf(rateAverage));
            holder.binding.rateImageView.setOnClickListener(v -> onRatingClick(item, v));
            holder.binding.rateTextView.setOnClickListener(v -> onRatingTextClick(item, v));
        }
    }

    private boolean isOwnRecipe(Recipe item) {
        // Compares the recipe's user id with the one from getOrCreateUserId, allowing for nulls
        // through equalsNullable. The result decides the menu, the share controls and the disabled
        // like look.
        return BrewUtils.equalsNullable(item.getUserId(), BrewUtils.getOrCreateUserId(activity));
    }
    private void onFavouriteClick(RecipeViewHolder holder, int position, View v) {
        this.favouriteListener.onItemViewClick(holder.binding.getRoot(), position);
        BrewUtils.animatePulse(1.0f, 1.4f, 500, holder.binding.favouriteImageView);
    }

    private void onFavouriteIconClick(RecipeViewHolder holder, int position, View v) {
        this.favouriteListener.onItemViewClick(holder.binding.getRoot(), position);
        BrewUtils.animatePulse(1.0f, 1.4f, 500, holder.binding.favouriteImageView);
    }


    @Override
    public void bind(RecipeViewHolder holder, int position) {
        // Any failure in the sequence is logged and reported with a toast; helpers that ran before
        // the failure keep their changes.
        try {
            Recipe item = getRecipe(position);

            // The separator step at the end reads the visibilities these helpers set, so it must
            // stay after them.
            bindMenuButton(holder, position, item);
            bindNote(holder, item);
            bindBrewAndRating(holder, position);
            bindFavourite(holder, position);
            bindLikes(holder, position, item);
            bindShareState(holder, position, item);
            bindLanguage(holder, item);
            bindLayoutInfo(holder, item, position);

            // Position 4 gets shared_root_4, so each row has its own transition name.
            holder.binding.rootContainer.setTransitionName(String.format("shared_root_%d", position));
            holder.binding.recipeNameTextView.setText(item.getName());
            holder.binding.totalTimeTextView.setText(BrewUtils.formatSeconds(item.getTotalDuration()));
            // Water uses the symbol of the configured unit, while coffee is always labeled in
            // grams.
            holder.binding.waterAmountTextView.setText( item.getWaterAmount() + weightUnit.getDisplaySymbol(activity));
            holder.binding.coffeeAmountTextView.setText(item.getCoffeeAmount() + WeightVolumeUnit.GRAM.getDisplaySymbol(activity));
            holder.binding.rootContainer.setOnClickListener(v -> onRootClick(holder, position, v));
            // The separator is only needed when at least one info icon is shown
            holder.binding.separator.setVisibility(hasVisibleInfo(holder) ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public boolean bindWithPayloads(RecipeViewHolder holder, int position, List<Object> payloads) {
        try {
            // Partial updates only refresh the favourite state
            if (! payloads.isEmpty()) {
                bindFavourite(holder, position);
                return true;
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
        return false;
    }

}
