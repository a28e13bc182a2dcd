/*
 * Lists default recipes with a switch each, where on means visible. It writes the user's choice
 * straight into the matching status object and then tells the listener the position. The switch
 * mirrors the status as not hidden, so a hidden recipe shows an unchecked switch.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.List;

import app.binding.DefaultRecipesHiddenStatusBinding;

public class RecipeVisibilityAdapter extends RecyclerView.Adapter<RecipeVisibilityViewHolder> {

    Activity activity;
    List<DefaultRecipeHiddenStatus> statuses;
    PositionActionListener listener;

    public RecipeVisibilityAdapter(Activity activity, List<DefaultRecipeHiddenStatus> statuses, PositionActionListener listener) {

        this.statuses = statuses;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecipeVisibilityViewHolder holder, int position) {

        try {

            var status = statuses.get(position);
            holder.binding.recipeNameTextView.setText(status.getRecipeName());
            // Clearing the listener before setChecked stops the programmatic change, and a
            // recycled row's previous listener, from flipping this or another status.
            holder.binding.hideShowSwitch.setOnCheckedChangeListener(null);
            holder.binding.hideShowSwitch.setChecked(!status.isHidden());

            // The status is changed in place, so the caller reads the new value from its own list
            // when the position is reported.
            holder.binding.hideShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    status.setHidden(!isChecked);
                    listener.onPositionAction(position);
                }
            });

        } catch (Throwable ex) {

            BrewUtils.logException(ex);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public RecipeVisibilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecipeVisibilityViewHolder(DefaultRecipesHiddenStatusBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {

        if (statuses != null)
            return statuses.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }
}
