/*
 * Displays a list of hashtag strings as styled chips, picking background and text color from the
 * row position. Positions 0 and 1 get their own styles and every later position shares the third,
 * so position 5 uses container 3 and color 3. Binding failures are logged and shown as an error
 * toast.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import app.binding.DisplayHashtagBinding;

public class HashtagAdapter extends RecyclerView.Adapter<HashtagViewHolder> {

    Activity activity;
    List<String> hashtags;

    public HashtagAdapter(Activity activity, List<String> hashtags) {

        this.activity = activity;
        this.hashtags = hashtags;
    }

    /**
     * Only the first two positions are distinct; any other position falls through to the third
     * drawable.
     */
    private int getHashtagBackground(int position) {

        if (position == 0) {

            return R.drawable.recipe_list_hashtag_container_1;
        } else if (position == 1) {

            return R.drawable.recipe_list_hashtag_container_2;
        }

        return R.drawable.recipe_list_hashtag_container_3;
    }

    /**
     * Mirrors getHashtagBackground so a chip's text color always matches its background style.
     */
    private int getHashtagTextColor(int position) {

        if (position == 0) {

            return R.color.my_hashtag_color_1_v2;
        } else if (position == 1) {

            return R.color.my_hashtag_color_2_v2;
        }

        return R.color.my_hashtag_color_3_v2;
    }

    @Override
    public void onBindViewHolder(HashtagViewHolder holder, int position) {

        try {

            holder.binding.hashTagTextView.setText(hashtags.get(position));
            // Background and color are set on every bind because a recycled chip may still carry
            // another position's style.
            holder.binding.hashtagContainer.setBackground(AppCompatResources.getDrawable(activity, getHashtagBackground(position)));
            holder.binding.hashTagTextView.setTextColor(activity.getResources().getColor(getHashtagTextColor(position)));

        } catch (Throwable ex) {

            BrewUtils.logException(ex);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public HashtagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HashtagViewHolder(DisplayHashtagBinding.
                inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {

        if (hashtags != null) {
            return  hashtags.size();
        } else {

            return 0;
        }
    }
}
