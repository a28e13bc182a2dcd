/*
 * Shows a recipe's most recent brew logs in a collapsible section whose header gives the log count
 * and the average rating. After the view is created, the section stays hidden while LoadLogsTask
 * queries the database in the background. When the task finishes, the section appears only if logs
 * were found; the list is then measured at full height, that height is stored, and the list
 * collapses instantly. Tapping the header animates the list height between 0 and the stored height
 * while rotating the arrow, and only the expand reports heights to the listener given at
 * construction. Tapping a log stores its id in the activity intent and navigates to the brew-log
 * editor.
 */
package app.edit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.DisplayType;
import com.j256.ormlite.stmt.QueryBuilder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import decoration.ItemDividers;
import task.BackgroundTask;
import app.binding.RecentBrewLogsBinding;
import app.zalrovan.list.BrewLogAdapter;
import java.util.function.Consumer;

public class BrewLogListFragment extends Fragment {

    /**
     * Caps the query, so only the newest five logs are loaded.
     */
    private static int LOG_LIMIT = 5;
    private String recipeId;
    /**
     * Receives the list height on each frame of an expand; it is null with the no-argument
     * constructor, in which case nothing is reported.
     */
    Consumer<Integer> heightListener;
    /**
     * The same list object is handed to the adapter, so the task refills it in place instead of
     * replacing it.
     */
    private List<BrewLog> logs = new ArrayList<>();
    private RecentBrewLogsBinding binding;
    /**
     * Full list height measured after loading; the expand animation grows to it, and it stays 0
     * when no logs were found.
     */
    int listHeight = 0;
    private BrewLogAdapter adapter;
    private DatabaseHelper dbHelper;

    /**
     * Leaves recipeId and heightListener null.
     */
    public BrewLogListFragment() {
    }

    public BrewLogListFragment(String recipeId, Consumer<Integer> heightListener) {
        this.recipeId = recipeId;
        this.heightListener = heightListener;
    }

    private void refreshHeaders() {
        updateLogCount();
        updateRateText();
    }

    private void updateLogCount() {
        if (!logs.isEmpty()) {
            binding.brewCountImageView.setVisibility(View.VISIBLE);
            binding.brewCountTextViewX.setVisibility(View.VISIBLE);
            // Three logs show as "x 3".
            binding.brewCountTextViewX.setText(String.format("x %s", logs.size()));
        } else {
            binding.brewCountImageView.setVisibility(View.GONE);
            binding.brewCountTextViewX.setVisibility(View.GONE);
        }
    }

    private void updateRateText() {
        final Double avgRate = computeAverageRate();
        // Hidden when there are no logs or none has a positive rate.
        if (avgRate != null && avgRate > 0) {
            binding.rateImageView.setVisibility(View.VISIBLE);
            binding.rateTextViewX.setVisibility(View.VISIBLE);
            binding.rateTextViewX.setText(String.valueOf(avgRate));
        } else {
            binding.rateImageView.setVisibility(View.GONE);
            binding.rateTextViewX.setVisibility(View.GONE);
        }
    }

    private void collapse(int duration) {
        BrewUtils.animateRotation(270.0f, 90.0f, duration, binding.previousBrewsArrowImageView);
        collapseView(binding.brewLogsListView, duration);
    }

    private void collapseView(final RecyclerView view, int duration) {
        // Starts from the current measured height, so a collapse begun mid-expand shrinks from
        // where the list is.
        ValueAnimator anim = ValueAnimator.ofFloat(view.getMeasuredHeight(), 0);
        anim.setDuration(duration);
        anim.addUpdateListener(valueAnimator -> {
            applyAnimatedHeight(view, anim, valueAnimator);
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end is what toggle reads as collapsed.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    private void expand(int duration) {
        BrewUtils.animateRotation(90.0f, 270.0f, duration, binding.previousBrewsArrowImageView);
        expandView(binding.brewLogsListView, duration);
    }

    private void expandView(final RecyclerView view, int duration) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Grows to the height stored at load time rather than a fresh measure; the values are
        // ints, which onHeightAnimated casts back.
        ValueAnimator anim = ValueAnimator.ofInt(0, listHeight);
        anim.setDuration(duration);
        anim.addUpdateListener(valueAnimator -> {
            onHeightAnimated(anim, view, valueAnimator);
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visible from the start, so toggle treats a growing list as expanded.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Only positive rates count: rates 4, 0 and 5 average (4 + 5) / 2 = 4.5, and rates 3, 4 and 4
     * give 11 / 3, shown as 3.67 after HALF_UP at two places.
     */
    private Double computeAverageRate() {
        if (logs != null && logs.isEmpty() == false) {
            double sum = 0;
            int count = 0;
            for (BrewLog log : logs) {
                if (log.getRate() > 0) {
                    sum += log.getRate();
                    count++;
                }
            }
            return (count > 0) ? new BigDecimal((sum / count)).setScale(2, RoundingMode.HALF_UP).doubleValue() : null;
        }
        return null;
    }

    private static void applyAnimatedHeight(RecyclerView view, ValueAnimator anim, ValueAnimator valueAnimator) {
        // The collapse animator yields Floats; the string round trip truncates to whole pixels, so
        // 120.7 becomes 120.
        int value = Float.valueOf(anim.getAnimatedValue().toString()).intValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.requestLayout();
    }

    private void onHeightAnimated(ValueAnimator animation, RecyclerView view, ValueAnimator valueAnimator) {
        int value = (int) animation.getAnimatedValue();
        view.getLayoutParams().height = value;
        if (view.getChildCount() > 0) {
            if (view.getChildAt(0) != null) {
                view.getChildAt(0).requestLayout();
            }
        }
        view.requestLayout();
        int totalHeight = value;
        // Each expand frame reports the new height so the listener can follow the growing list.
        notifyHeight(totalHeight);
    }

    private void onToggleClicked(View view) {
        this.toggle();
    }

    private void setupList() {
        // Helper that the background query uses.
        dbHelper = new DatabaseHelper(getActivity());
        adapter = new BrewLogAdapter(getActivity(), logs, this::openLogEditor, null, DisplayType.VIEW);
        binding.brewLogsListView.setAdapter(adapter);
        // The list never scrolls itself; its visible height is set only by the expand and collapse
        // animations.
        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.brewLogsListView.setLayoutManager(llm);
        binding.brewLogsListView.addItemDecoration(ItemDividers.create(getActivity(), RecyclerView.VERTICAL, R.drawable.recycler_view_divider_v2));
        BrewUtils.insertAll(new LoadLogsTask(this));
    }

    /**
     * The log's id goes to the brew-log editor through the activity intent extra "brewLogId", as
     * the drawer's brew-log list hands it.
     */
    private void openLogEditor(View view, int position) {
        requireActivity().getIntent().putExtra("brewLogId", logs.get(position).getId());
        Navigation.findNavController(view).navigate(R.id.nav_edit_brew_log_fragment);
    }

    private void bindToggle() {
        binding.previousBrewsContainer.setOnClickListener(v -> this.onToggleClicked(v));
    }

    private void notifyHeight(int height) {
        if (heightListener != null) {
            heightListener.accept(height);
        }
    }

    // Events
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RecentBrewLogsBinding.inflate(inflater, container, false);
        bindToggle();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until the task finds at least one log.
        this.binding.rootContainer.setVisibility(View.GONE);
        setupList();
    }

    public void toggle() {
        if (binding.brewLogsListView.getVisibility() == View.VISIBLE) {
            // Both directions take 300 ms.
            collapse(300);
        } else {
            expand(300);
        }
    }

    private static class LoadLogsTask extends BackgroundTask<Void, Void, Void> {
        /**
         * Held weakly so a pending load doesn't keep a removed fragment alive; each phase checks
         * that the fragment is still added.
         */
        private WeakReference<BrewLogListFragment> fragmentRef;

        LoadLogsTask(BrewLogListFragment frag) {
            fragmentRef = new WeakReference<>(frag);
        }

        private void measureList(BrewLogListFragment fragment) {
            // An exact screen width with an unspecified height lets the list report its full
            // content height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(fragment.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.UNSPECIFIED);
            fragment.binding.brewLogsListView.measure(widthSpec, heightSpec);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Skips the query when the fragment is gone, detached or has no recipe id.
                if (fragmentRef == null || fragmentRef.get() == null || !fragmentRef.get().isAdded()) {
                    return null;
                }
                if (BrewUtils.isBlank(fragmentRef.get().recipeId)) {
                    return null;
                }
                BrewLogListFragment fragment = fragmentRef.get();
                QueryBuilder<BrewLog, Long> builder = fragment.dbHelper.getBrewLogDao().queryBuilder();
                // Logs for this recipe, newest createTime first (false means descending), at most
                // LOG_LIMIT of them.
                builder.where().eq("recipeId", fragment.recipeId);
                List<BrewLog> tmpLogs = builder.orderBy("createTime", false).limit((long) LOG_LIMIT).query();
                // logs is replaced only after the query returns, so a failed query leaves the
                // previous contents.
                fragment.logs.clear();
                fragment.logs.addAll(tmpLogs);
            } catch (Throwable e) {
                BrewUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            BrewLogListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                // With no logs the root stays hidden and the header is never shown.
                if (fragment.logs.isEmpty() == false) {
                    fragment.binding.rootContainer.setVisibility(View.VISIBLE);
                }
                fragment.adapter.notifyDataSetChanged();
                // measure list's height and collapse
                measureList(fragment);
                // collapse(0) ends at once and hides the list, so the section opens closed with
                // its full height saved for expand.
                if (fragment.binding.rootContainer.getVisibility() == View.VISIBLE) {
                    fragment.listHeight = fragment.binding.brewLogsListView.getMeasuredHeight();
                    fragment.collapse(0);
                }
                // The count and rate labels are refreshed last, from the loaded logs.
                fragment.refreshHeaders();
            }
        }
    }
}
