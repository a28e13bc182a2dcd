/*
 * Binds up to three of a recipe's hashtags into a row's fixed slots, by index, so any hashtags
 * past the third are not shown.
 */
package app.zalrovan.list;

import android.view.View;
import android.widget.TextView;

import com.pelbenor.zalrovan.entity.Recipe;

import java.util.List;

import app.binding.HashTagListBinding;

/**
 * Fills a recipe row's three hashtag slots; a slot without a hashtag is hidden.
 */
class RatingHelper {

    void bind(RecipeViewHolder holder, Recipe item) {
        HashTagListBinding tags = holder.binding.hashtagMainContainer;
        TextView[] texts = {tags.hashTagTextView1, tags.hashTagTextView2, tags.hashTagTextView3};
        View[] containers = {tags.hashtagContainer1, tags.hashtagContainer2, tags.hashtagContainer3};
        List<String> hashTags = item.getHashTags();
        for (int i = 0; i < texts.length; i++) {
            // A null list hides every slot. With two hashtags, slots 0 and 1 show and slot 2 is
            // hidden.
            boolean shown = hashTags != null && i < hashTags.size();
            containers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            // Hidden slots are cleared, so a recycled row keeps no stale text.
            texts[i].setText(shown ? hashTags.get(i) : "");
        }
    }
}
