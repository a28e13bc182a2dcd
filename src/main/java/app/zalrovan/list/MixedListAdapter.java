/*
 * Shows one list mixing recipe rows and native ad rows, handing each position to one of two
 * delegates that receive the same item list. getItemViewType marks ADS items as type 1.
 * onCreateViewHolder inflates the ad layout or the recipe layout to match, and getDelegate routes
 * binding the same way. Both row kinds use RecipeViewHolder, so the delegates share one holder
 * type.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.util.ContentKind;

import app.model.ListItem;

import java.util.List;

import app.binding.RecipeListAdsBinding;
import app.binding.RecipeListItemBinding;

public class MixedListAdapter extends RecyclerView.Adapter<RecipeViewHolder> {

    Activity activity;
    List<ListItem> items;

    RecipeListAdapter recipeDelegate;
    NativeAdDelegate adDelegate;

    public MixedListAdapter(Activity activity, List<ListItem> items, ViewPositionListener deleteListener, ViewPositionListener editListener, SharedElementListener sharedElementListener, ViewPositionListener itemClickListener, ViewPositionListener likeListener, ViewPositionListener cloneListener, ViewPositionListener shareListener) {

        this.activity = activity;
        this.items = items;
        // The listeners are forwarded to RecipeListAdapter in its own parameter order, which
        // differs from this constructor's, for example edit before delete.
        recipeDelegate = new RecipeListAdapter(activity, items, editListener, deleteListener,
                sharedElementListener, itemClickListener, cloneListener, likeListener,
                shareListener);

        adDelegate = new NativeAdDelegate(activity, this.items);
    }

    // view type 1 is a native ad, everything else a recipe
    private AdapterDelegate getDelegate(int position) {

        if (getItemViewType(position) == 1)
            return adDelegate;
        else
            return recipeDelegate;
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {

        getDelegate(position).bind(holder, position);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position, List<Object> payloads) {

        // When the delegate does not handle the payloads, the base implementation falls back to a
        // full bind through onBindViewHolder(holder, position). NativeAdDelegate always declines,
        // so ad rows are always fully rebound.
        if (!getDelegate(position).bindWithPayloads(holder, position, payloads))
            super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1)
            return new RecipeViewHolder(RecipeListAdsBinding
                    .inflate(LayoutInflater.from(activity), parent, false));
        else
            return new RecipeViewHolder(RecipeListItemBinding
                    .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {

        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Only ADS items map to 1; every other kind is bound as a recipe.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position).getType() == ContentKind.ADS)
            return 1;

        return 0;
    }
}
