/*
 * Shows brewing logs newest first, loading them from the database ten at a time as the user
 * scrolls down. From the list the user can open a log in the editor, delete one log, or delete
 * every log. The fragment's logs list is shared by the adapter and three background tasks.
 * LoadLogsTask uses the list's size as the query offset and appends each page on the UI thread.
 * DeleteLogTask removes one row and adjusts that recipe's rating statistics, and DeleteAllLogsTask
 * wipes both tables and then reloads from an empty list. A LoadState object, shared by the scroll
 * listener and LoadLogsTask, stops a new page load from starting while one is still running.
 */
package com.pelbenor.zalrovan.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalrovan.list.BrewLogAdapter;
import app.edit.BaseActivityFragment;
import app.binding.BrewLogListBinding;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.DisplayType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialFadeThrough;

import task.BackgroundTask;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

public class BrewLogListFragment extends BaseActivityFragment<MainActivity> {

  private BrewLogListBinding binding;
  /**
   * Holds this same fragment and is assigned first thing in onCreate; the adapter callbacks and
   * the scroll listener call back through it.
   */
  private BrewLogListFragment host;

  private BrewLogAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * The one backing list for the screen: the adapter displays it, its size is the offset of the
   * next page query, and every task adds to it or removes from it.
   */
  private List<BrewLog> logs = new ArrayList<>();
  /**
   * Shared by reference with every LoadLogsTask and DeleteLogTask, so a flag set in one place is
   * seen in all the others.
   */
  private LoadState loadState = new LoadState();

  /**
   * loading is true from the moment a page is requested until LoadLogsTask.onPostExecute runs, and
   * hasMore must be true for scrolling to request another page.
   */
  private class LoadState {
    boolean loading = false;
    boolean hasMore = true;
  }

  /**
   * The fragment fades through when it enters and scales its elevation when it exits.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    host = this;
    super.onCreate(savedInstanceState);
    setEnterTransition(new MaterialFadeThrough());
    setExitTransition(createExitTransition());
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = BrewLogListBinding.inflate(inflater, container, false);
    setupListeners();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The click callback receives the item view and its list position, which openLogEditor uses as
    // an index into logs; the delete callback receives the same position.
    adapter = new BrewLogAdapter(activity, logs, (v, position) -> host.openLogEditor(v, position), (position) -> host.deleteLog(position), DisplayType.EDIT);
    binding.brewListView.setAdapter(adapter);
    layoutManager = new WrapContentLinearLayoutManager(activity);
    binding.brewListView.setLayoutManager(layoutManager);

    binding.brewListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only downward scrolling can trigger a load.
        if (dy > 0) {
          int visibleItemCount = recyclerView.getChildCount();
          // This is the first visible position plus the number of attached children, which is
          // about one past the last visible row. For example, a first visible position of 5 with 6
          // children gives 11, and with 10 logs loaded, 11 >= 10 requests the next page.
          int totalItemCount = layoutManager.findFirstVisibleItemPosition() + visibleItemCount;

          // load the next page of 10 logs once the end of the list is reached
          if (totalItemCount >= 10 && !loadState.loading && loadState.hasMore && totalItemCount >= logs.size()) {
            // The flag is set before the task starts, so further scroll events in the same gesture
            // do not queue a second load.
            loadState.loading = true;
            host.loadLogs(false);
          }
        }
      }
    });

    // The list is emptied here, so the first query starts at offset 0.
    logs.clear();
    // true shows the full-screen loading container instead of the small spinner shown for later
    // pages.
    loadLogs(true);
  }

  /**
   * The position is the adapter index; the task reads the log at that index in the background and
   * removes the same index afterwards.
   */
  private void deleteLog(int position) {
    try {
      BrewUtils.insertAll(new DeleteLogTask(this, loadState), new Integer[]{position});
    } catch (Throwable ex) {
      BrewUtils.logException(ex);
    }
  }

  /**
   * id is a list position, not a database id. The log's real id travels to the editor as the
   * "brewLogId" extra on the activity intent, and the tapped view becomes the shared element
   * "shared_log_root" for the transition.
   */
  private void openLogEditor(View view, int id) {
    try {
      activity.getIntent().putExtra("brewLogId", logs.get(id).getId());
      Map<View, String> sharedElements = new HashMap<>();
      sharedElements.put(view, "shared_log_root");
      FragmentNavigator.Extras extras = new FragmentNavigator.Extras(sharedElements);
      Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_brew_log_list_fragment_to_nav_edit_brew_log_fragment, null, null, extras);

    } catch (Throwable ex) {
      BrewUtils.logException(ex);
    }
  }

  /**
   * Fetches one page of logs off the UI thread and appends it on the UI thread, choosing the
   * loading indicator by whether this is the first page.
   */
  private static class LoadLogsTask extends BackgroundTask<Void, Void, List<BrewLog>> {

    private WeakReference<BrewLogListFragment> fragmentRef;
    private LoadState loadState;
    private boolean initialLoad;

    LoadLogsTask(BrewLogListFragment fragment, LoadState loadState, boolean initialLoad) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.loadState = loadState;
      this.initialLoad = initialLoad;
    }

    @Override
    protected void onPreExecute() {
      BrewLogListFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        // Set here as well, because the first load does not pass through the scroll listener.
        loadState.loading = true;
        if (initialLoad) {
          fragment.binding.loadingContainer.setVisibility(View.VISIBLE);
        } else {
          fragment.binding.listViewScrolling.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    protected List<BrewLog> doInBackground(Void... params) {
      try {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
          BrewLogListFragment fragment = fragmentRef.get();
          // Newest first by createTime, skipping the logs already held. For example, with 20
          // loaded, this returns rows 21 to 30, or fewer near the end of the table.
          List<BrewLog> logs = fragment.sDatabase.getBrewLogDao().queryBuilder().orderBy("createTime", false).offset((long)fragment.logs.size()).limit(10L).query();
          // The list grows in onPostExecute, on the UI thread, where the adapter is told.
          return logs;
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
      }

      // null means the fragment was gone or the query failed; onPostExecute then appends nothing
      // but still clears the flag and hides the indicators.
      return null;
    }

    @Override
    protected void onPostExecute(List<BrewLog> loaded) {
      // Cleared before the fragment check, so the flag never stays set after the fragment
      // detaches.
      loadState.loading = false;
      BrewLogListFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        if (loaded != null) {
          fragment.logs.addAll(loaded);
        }
        // updateEmptyState on the next line decides the final visibility from the new list size.
        fragment.binding.emptyLogRecipeTextView.setVisibility(View.GONE);
        fragment.updateEmptyState();
        fragment.adapter.notifyDataSetChanged();
        if (!initialLoad) {
          // Nudges the list 100 pixels so the newly appended rows scroll into view.
          fragment.binding.brewListView.smoothScrollBy(0,100);
        }
        fragment.binding.loadingContainer.setVisibility(View.GONE);
        fragment.binding.listViewScrolling.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The empty-list text and the delete-all button are never shown together.
   */
  private void updateEmptyState() {
    if (logs.isEmpty()) {
      binding.emptyLogRecipeTextView.setVisibility(View.VISIBLE);
      binding.deleteLogsButton.setVisibility(View.GONE);
    } else {
      binding.emptyLogRecipeTextView.setVisibility(View.GONE);
      binding.deleteLogsButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Deletes one log and, if it was rated, removes its rating from the recipe's stored statistics,
   * then drops the log from the list on the UI thread.
   */
  private static class DeleteLogTask extends BackgroundTask<Integer, Void, Void> {

    private WeakReference<BrewLogListFragment> fragmentRef;
    private int position;
    LoadState loadState;

    DeleteLogTask(BrewLogListFragment fragment, LoadState loadState) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.loadState = loadState;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Integer... params) {
      try {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
          BrewLogListFragment fragment = fragmentRef.get();
          // Kept in a field so that onPostExecute removes the same index that was deleted from the
          // database.
          position = params[0];
          BrewLog log = fragment.logs.get(position);
          fragment.sDatabase.getBrewLogDao().delete(log);

          // Only logs with a rate above zero count towards a recipe's rating statistics, so only
          // those need them adjusted.
          if (log.getRate() > 0) {
            // update existing recipe ratings
            RecipeRateStatus status = fragment.sDatabase.getRecipeRateStatusDao().queryBuilder().where()
                .eq("recipeId", log.getRecipeId()).and().eq("coffeeType", log.getCoffeeType()).queryForFirst();

            if (status != null) {
              double newAvg = 0;
              if (status.getTotalRateCount() > 1) {
                // Takes this rate back out of the running average: average times count, minus
                // rate, divided by count minus one. For example, an average of 4.0 over 3 ratings
                // with rate 5 gives (12 - 5) / 2 = 3.5; with a count of 1 the average stays 0.
                newAvg = (status.getRateAverage() * status.getTotalRateCount() - log.getRate()) / (status.getTotalRateCount() - 1);
              }

              // Clamped so rounding can never store a negative average.
              status.setRateAverage(newAvg < 0.0 ? 0 : newAvg);
              status.setTotalRateCount(status.getTotalRateCount() - 1);
              // The brew count is decremented only while it is positive, so it never drops below
              // zero.
              if (status.getBrewCount() > 0) {
                status.setBrewCount(status.getBrewCount() - 1);
              }
              fragment.sDatabase.getRecipeRateStatusDao().createOrUpdate(status);
            }
          }
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      BrewLogListFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        // Runs even if the background delete threw, because the failure is only logged.
        fragment.logs.remove(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.binding.loadingContainer.setVisibility(View.GONE);
        fragment.updateEmptyState();
      }
    }
  }

  /**
   * Used as the exit transition: a 400 ms scale-down of elevation.
   */
  private MaterialElevationScale createExitTransition() {
    MaterialElevationScale fade = new MaterialElevationScale(false);
    fade.setDuration(400L);
    return fade;
  }

  private void loadLogs(boolean initialLoad) {
    // Each call creates a new task that reads the current logs size as its offset.
    BrewUtils.insertAll(new LoadLogsTask(this, loadState, initialLoad), new Void[0]);
  }

  private void setupListeners() {
    binding.deleteLogsButton.setOnClickListener(this::showDeleteAllConfirm);
  }

  /**
   * Public so it can serve as the delete button's click handler through a method reference.
   */
  public void showDeleteAllConfirm(View view) {
    new AlertDialog.Builder(getActivity())
        .setMessage(R.string.deleteAllLogQuestion)
        .setPositiveButton(R.string.yes, (dialog, which) -> deleteAllLogs(dialog, which))
        .setNegativeButton(R.string.no, (dialog, which) -> dismissDialog(dialog, which))
        .show();
  }

  private void deleteAllLogs(DialogInterface dialog, int which) {
    try {
      BrewUtils.insertAll(new DeleteAllLogsTask(this), new Void[0]);
    } catch (Throwable ex) {
      BrewUtils.logException(ex);
      BrewUtils.showErrorToast(getContext());
    }
  }

  /**
   * Shows the loading container, deletes every log and every recipe rating status row, then
   * reloads from an empty list. The reload's onPostExecute hides the container and shows the empty
   * state.
   */
  private static class DeleteAllLogsTask extends BackgroundTask<Void, Void, Void> {

    private WeakReference<BrewLogListFragment> fragmentRef;

    DeleteAllLogsTask(BrewLogListFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    protected void onPreExecute() {
      BrewLogListFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        fragment.binding.loadingContainer.setVisibility(View.VISIBLE);
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      try {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
          BrewLogListFragment fragment = fragmentRef.get();
          fragment.sDatabase.getBrewLogDao().deleteBuilder().delete();
          fragment.sDatabase.getRecipeRateStatusDao().deleteBuilder().delete();
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      BrewLogListFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        fragment.logs.clear();
        // The list is cleared first so the reload queries from offset 0 as a first load.
        fragment.loadLogs(true);
      }
    }
  }

  /**
   * Used for the negative button of the delete-all dialog.
   */
  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
