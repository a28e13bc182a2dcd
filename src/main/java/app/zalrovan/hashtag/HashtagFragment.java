/*
 * Lets the user build a list of hashtags shown as removable Material chips in a chip group.
 * Tapping the add container opens EditTextActivity in hashtag mode. A successful result with a
 * "hashtag" extra becomes a new chip, and the add container hides once three or more tags exist.
 * Hashtags passed to setHashTags wait in pendingHashtags until onViewCreated turns them into
 * chips. The hashtags list mirrors the chip texts and is what getHashTags exposes. The add
 * container is shown or hidden either directly or through lazily built fade animations, whose end
 * listeners set the final visibility.
 */
package app.zalrovan.hashtag;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.HashTagBinding;

import com.pelbenor.zalrovan.EditTextActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.google.android.material.chip.Chip;
import com.jaygoo.widget.Utils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

public class HashtagFragment extends BaseFragment  {
    /**
     * Matched only in the onActivityResult override below. The launcher path never uses a request
     * code.
     */
    private static final int HASHTAG_CODE = 102;
    private HashTagBinding binding;
    /**
     * Holds chip texts in the order they were added. addChip keeps out blanks and duplicates.
     */
    private List<String> hashtags = new ArrayList<>();
    /**
     * Never cleared, so each onViewCreated replays these tags again. Duplicates are dropped by
     * addChip.
     */
    private List<String> pendingHashtags = new ArrayList<>();
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is started.
     */
    ActivityResultLauncher<Intent> hashtagLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // Only a successful result that has extras is passed on. handleHashtagResult
                    // checks for the key itself.
                    if (result.getResultCode() == Activity.RESULT_OK && data.getExtras() != null) {
                        handleHashtagResult(data);
                    }
                }
            });

    private void addChip(String hashtag) {
        // Blank and duplicate tags are silently ignored. Nothing here caps the count at three, so
        // pending tags can exceed it.
        if (!BrewUtils.isBlank(hashtag) && !hashtags.contains(hashtag)) {
            Chip chip = createChip(hashtag);
            hashtags.add(chip.getText().toString());
            binding.chipGroup.addView(chip);
        }
    }

    /**
     * Example: with three tags and animated false, the container goes GONE at once. With animated
     * true, it fades out and becomes GONE only when the animation ends.
     */
    private void updateChipVisibility(boolean animated) {
        // At most three hashtags; hide the add button once the limit is reached
        if (hashtags.size() >= 3) {
            if (!animated) {
                binding.addChipContainer.setVisibility(View.GONE);
            } else {
                hideChips();
            }
        } else {
            if (!animated) {
                binding.addChipContainer.setVisibility(View.VISIBLE);
            } else {
                showChips();
            }
        }
    }

    private void hideChips() {
        if (fadeOutAnimation == null) {
            createAnimations();
        }
        // Fades out only from a visible state, so repeated calls do not restart the animation.
        if (binding.addChipContainer.getVisibility() == View.VISIBLE)
        {
            binding.addChipContainer.startAnimation(fadeOutAnimation);
        }
    }

    /**
     * Both animations are built together, so a null check on either one is enough. Their end
     * listeners use binding, so they need a live view.
     */
    private void createAnimations() {
        fadeInAnimation =  AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener () {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                binding.addChipContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOutAnimation =  AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener () {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                binding.addChipContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void removeChip(Chip chip) {
        if (chip == null) {
            return;
        }
        // Removing by text is safe to do because addChip keeps texts unique.
        hashtags.remove(chip.getText().toString());
        binding.chipGroup.removeView(chip);
        // Removal always updates visibility without animation.
        updateChipVisibility(false);
    }

    private Chip createChip(String hashtag) {
        Chip chip = new Chip(getContext());
        chip.setText(hashtag);
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(getContext(), android.R.color.transparent));
        // The colour depends on the current count, and earlier chips are not recoloured. Example:
        // add a and b (colours 1 and 2), remove a, then add c; the size is 1, so c also gets
        // colour 2.
        ColorStateList colors =  AppCompatResources.getColorStateList(getContext(), getChipColor(hashtags.size()));
        chip.setChipStrokeColor(colors);
        chip.setCloseIconTint(colors);
        chip.setTextColor(colors);
        chip.setChipStrokeWidth(Utils.dp2px(getContext(),0.6f));
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(view -> onChipCloseClicked(chip, view));
        return chip;
    }

    /**
     * A count of 0 maps to colour 1, 1 maps to colour 2, and any larger count maps to colour 3.
     */
    private int getChipColor(int numHashTags) {
        if (numHashTags == 0) {
            return R.color.my_hashtag_color_1_v2;
        } else if (numHashTags == 1) {
            return R.color.my_hashtag_color_2_v2;
        } else {
            return R.color.my_hashtag_color_3_v2;
        }
    }

    private void onChipCloseClicked(Chip chip, View view) {
        removeChip(chip);
    }

    private void onAddClicked(View view) {
        openHashtagEditor();
    }

    private void handleHashtagResult(Intent data) {
        if (data.getExtras() != null && data.getExtras().containsKey("hashtag")) {
            String myHashtag = data.getExtras().getString("hashtag");
            data.getExtras().remove("hashtag");
            addChip(myHashtag);
            // Visibility is updated without animation, the same as on removal.
            updateChipVisibility(false);
        }
    }

    private void showChips() {
        if (fadeInAnimation == null) {
            createAnimations();
        }
        if (binding.addChipContainer.getVisibility() != View.VISIBLE)
        {
            binding.addChipContainer.startAnimation(fadeInAnimation);
        }
    }

    private void loadPendingHashtags() {
        try {
            // The current tags are copied and the list cleared because addChip both checks and
            // appends to hashtags. This rebuilds the chips in the newly inflated chip group,
            // placing earlier tags before pending ones.
            List<String> restored = new ArrayList<>(hashtags);
            hashtags.clear();
            for (String hashtag : restored) {
                addChip(hashtag);
            }
            for (String hashtag : pendingHashtags) {
                addChip(hashtag);
            }
            updateChipVisibility(false);
        }
        catch (Throwable t) {
            // Any failure while rebuilding is logged and shown as an error toast rather than
            // crashing view creation.
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(getContext());
        }
    }

    private void setupListeners () {
        binding.addChipContainer.setOnClickListener(this::onAddClicked);
    }

    public void openHashtagEditor() {
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.HASHTAG.toString());
        hashtagLauncher.launch(intent);
    }

    /**
     * Legacy result path keyed by HASHTAG_CODE. It routes to the same handler as the launcher
     * callback, and failures only produce a toast and a log entry.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                if (requestCode == HASHTAG_CODE) {
                    handleHashtagResult(data);
                }
            }
        }
        catch (Throwable t) {
            BrewUtils.showErrorToast(getContext());
            BrewUtils.logException(t);
        }
        // Runs after the try block, so the superclass always sees the result, even when handling
        // fails.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned root itself.
        // The binding is replaced on each view creation.
        binding = HashTagBinding.inflate(inflater, container, false);
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chips can be built only here, once binding exists, since addChip and createChip use it.
        loadPendingHashtags();
    }

    /**
     * Returns the live list, so changes the caller makes alter it without touching the chips.
     */
    public List<String> getHashTags() {
        return hashtags;
    }

    public void setHashTags(List<String> myHashtags) {
        // A null argument is ignored. Tags added after the view exists stay hidden until the next
        // onViewCreated.
        if (myHashtags != null) {
            this.pendingHashtags.addAll(myHashtags);
        }
    }
}
