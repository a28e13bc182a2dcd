/*
 * Shows the saved grinders in a list where the user can mark one as active, delete one after a
 * confirmation dialog, or open the editor for an existing or a new grinder. onCreateView inflates
 * the binding once, and loadGrinders then opens a DatabaseHelper, builds the adapter over the
 * grinders list and starts LoadGrindersTask. That task queries in the background and refills the
 * same list on the main thread. The toggle and delete handlers write through dbHelper and then
 * notify the adapter about the row they changed. The chosen grinder reaches the editor as the
 * "grinder" extra on the host activity's intent, and onDestroy closes dbHelper.
 */
package com.pelbenor.zalrovan.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.j256.ormlite.stmt.DeleteBuilder;

import app.zalrovan.list.GrinderListAdapter;
import app.edit.BaseActivityFragment;
import app.database.DatabaseHelper;
import app.binding.GrinderListBinding;
import task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialSharedAxis;

public class GrinderListFragment extends BaseActivityFragment<MainActivity> {
    private MaterialElevationScale createExitTransition() {
        MaterialElevationScale fade = new MaterialElevationScale(false);
        fade.setDuration(400L);
        return fade;
    }

    private MaterialSharedAxis createEnterTransition() {
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        slide.setDuration(400L);
        return slide;
    }


    /**
     * Holds the fragment only through a weak reference, so a pending query does not keep a
     * destroyed fragment alive. Both phases do nothing once the fragment is gone or no longer
     * added.
     */
    private static class LoadGrindersTask extends BackgroundTask<Void, Void, Void> {
        private WeakReference<GrinderListFragment> fragmentRef;
        private List<Grinder> fetchedGrinders;
        LoadGrindersTask(GrinderListFragment fragment) { this.fragmentRef = new WeakReference<>(fragment); }
        @Override protected Void doInBackground(Void... voids) {
            try {
                if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                    GrinderListFragment f = fragmentRef.get();
                    // Sorts the active column in descending order, so grinders marked active come
                    // before the others.
                    fetchedGrinders = f.dbHelper.getGrinderDao().queryBuilder().orderBy("active", false).query();
                }
            } catch (Throwable exc) {
                // A failed query leaves fetchedGrinders null, and onPostExecute then keeps the
                // current rows.
                BrewUtils.logException(exc);
            }
            return null;
        }
        @Override protected void onPostExecute(Void result) {
            GrinderListFragment f = fragmentRef.get();
            if (f != null && f.isAdded()) {
                try {
                    // Fills the existing list in place, on the main thread, because it is the
                    // same object that setupRecyclerView handed to the adapter.
                    if (fetchedGrinders != null) { f.grinders.clear(); f.grinders.addAll(fetchedGrinders); }
                    // Runs even when fetchedGrinders is null, so the empty-state text still
                    // matches whatever the list holds.
                    f.updateEmptyView();
                    f.adapter.notifyDataSetChanged();
                } catch (Throwable exc) {
                    BrewUtils.showErrorToast(f.getContext());
                    BrewUtils.logException(exc);
                }
            }
        }
    }

    /**
     * Assigned in setupRecyclerView, and the task and every row handler dereference it, so
     * setupRecyclerView has to run before any of them.
     */
    private GrinderListAdapter adapter;

    /**
     * An index of -1 means no grinder was active, and nothing is changed. Otherwise the row is
     * redrawn and then the grinder is saved with active set to false.
     */
    private void deactivateGrinder(int index) throws SQLException {
        if (index != -1) {
            Grinder g = grinders.get(index);
            g.setActive(false);
            adapter.notifyItemChanged(index);
            dbHelper.getGrinderDao().createOrUpdate(g);
        }
    }

    /**
     * Each adapter callback is wrapped like this, so any failure, including a stale position, ends
     * in an error toast and a log entry instead of a crash. The legacy wrapper differs only in the
     * navigation action it picks.
     */
    private void confirmDelete(int pos) { try { showDeleteConfirmation(pos); } catch (Throwable e) { BrewUtils.showErrorToast(getContext()); BrewUtils.logException(e); } }
    private void openGrinderEditor(View view, int pos) { try { navigateToEditor(view, grinders.get(pos), false); } catch (Throwable e) { BrewUtils.showErrorToast(getContext()); BrewUtils.logException(e); } }
    private void openGrinderEditorLegacy(View view, int pos) { try { navigateToEditor(view, grinders.get(pos), true); } catch (Throwable e) { BrewUtils.showErrorToast(getContext()); BrewUtils.logException(e); } }

    /**
     * Handed to the adapter by reference and only ever changed in place (clear, addAll, remove),
     * never reassigned, so the adapter always shows the current rows.
     */
    private List<Grinder> grinders = new ArrayList<>();
    private DatabaseHelper dbHelper;
    private GrinderListBinding binding;

    /**
     * Returns the position of the first grinder whose active flag is set, or -1 when there is
     * none.
     */
    private int findActiveIndex() {
        for (int i = 0; i < grinders.size(); i++) {
            if (grinders.get(i).isActive()) return i;
        }
        return -1;
    }

    private void onAddClicked(View v) { openNewGrinder(); }

    private void onDeleteConfirmed(int pos, DialogInterface d, int w) { try { deleteGrinder(pos); } catch (Throwable e) { BrewUtils.logException(e); BrewUtils.showErrorToast(getContext()); } }

    private static void onDeleteCancelled(DialogInterface d, int w) { d.cancel(); }

    /**
     * The grinder is null when a new grinder is being created. The map pairs the tapped view with
     * "shared_grinder_root" for the shared-element transition, and legacy chooses which of the two
     * edit destinations is opened.
     */
    private void navigateToEditor(View view, Grinder grinder, boolean legacy) {
        try {
            activity.getIntent().putExtra("grinder", grinder);
            Map<View, String> map = new HashMap<>();
            map.put(view, "shared_grinder_root");
            FragmentNavigator.Extras extras = new FragmentNavigator.Extras(map);
            if (legacy)
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_grinder_list_fragment_to_nav_grinder_edit_fragment, null, null, extras);
            else
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_grinder_list_fragment_to_nav_grinder_edit_fragmentv3, null, null, extras);
        } catch (Throwable e) {
            BrewUtils.showErrorToast(getContext());
            BrewUtils.logException(e);
        }
    }

    /**
     * The order matters: dbHelper must exist before the task reads f.dbHelper, and the adapter
     * must exist before onPostExecute notifies it.
     */
    private void loadGrinders() {
        try {
            dbHelper = new DatabaseHelper(getContext());
            setupRecyclerView();
            BrewUtils.insertAll(new LoadGrindersTask(this), new Void[0]);
        } catch (Throwable exc) {
            BrewUtils.showErrorToast(getActivity());
            BrewUtils.logException(exc);
        }
    }

    private void setupListeners() {
        binding.addGrinderButton.setOnClickListener(v -> onAddClicked(v));
    }

    private void updateEmptyView() {
        if (grinders.isEmpty())
            binding.noGrinderTextView.setVisibility(View.VISIBLE);
        else
            binding.noGrinderTextView.setVisibility(View.GONE);
    }

    /**
     * Deletes the grinder's GrinderSetting rows by grinder_id first, then the grinder itself, so
     * no setting row is left pointing at a removed id. If either call throws, the list and the
     * adapter stay unchanged. The row is removed from the list by object and the adapter is told
     * the original index.
     */
    private void deleteGrinder(int index) {
        try {
            Grinder target = grinders.get(index);
            DeleteBuilder<GrinderSetting, Long> deleteBuilder = dbHelper.getGrinderSettingDao().deleteBuilder();
            deleteBuilder.where().eq("grinder_id", target.getId());
            deleteBuilder.delete();
            dbHelper.getGrinderDao().delete(target);
            grinders.remove(target);
            adapter.notifyItemRemoved(index);
            updateEmptyView();
        } catch (Throwable exc) {
            BrewUtils.showErrorToast(getContext());
            BrewUtils.logException(exc);
        }
    }

    private void setupRecyclerView() {
        // The callbacks are taken in this order: the legacy editor, the editor, delete
        // confirmation, and the active toggle.
        adapter = new GrinderListAdapter(getActivity(), grinders,
                (view, pos) -> openGrinderEditorLegacy(view, pos),
                (view, pos) -> openGrinderEditor(view, pos),
                pos -> confirmDelete(pos),
                pos -> toggleActive(pos));

        binding.grindersListView.setAdapter(adapter);

        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(getActivity());
        binding.grindersListView.setLayoutManager(llm);
    }

    /**
     * The grinder is only deleted from the positive button; the negative button just cancels the
     * dialog.
     */
    private void showDeleteConfirmation(int pos) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.deleteGrinderConfirm)
                .setPositiveButton(R.string.yes, (d, w) -> onDeleteConfirmed(pos, d, w))
                .setNegativeButton(R.string.no, (d, w) -> onDeleteCancelled(d, w))
                .show();
    }

    /**
     * The previously active index is captured before flipping. For example, with A active at 0 and
     * B at 1, toggling 1 activates B and then deactivates A. Toggling A itself (pos equals index)
     * switches it off, and deactivateGrinder then sets false again, so no grinder is left active.
     * When none was active, index is -1 and only B changes.
     */
    private void toggleActive(int pos) {
        try {
            int index = findActiveIndex();
            Grinder g = grinders.get(pos);
            g.setActive(!g.isActive());
            dbHelper.getGrinderDao().createOrUpdate(g);
            adapter.notifyItemChanged(pos);
            deactivateGrinder(index);
        } catch (Throwable exc) {
            BrewUtils.showErrorToast(getContext());
            BrewUtils.logException(exc);
        }
    }

    /**
     * Passes a null grinder so the editor opens empty, and uses the add button as the shared
     * element.
     */
    public void openNewGrinder() {
        navigateToEditor(binding.addGrinderButton, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(createEnterTransition());
        setExitTransition(createExitTransition());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the existing binding keeps the loaded list and its listeners, so coming back to
        // this fragment neither reloads from the database nor registers the listeners again.
        if (binding != null) return binding.getRoot();
        binding = GrinderListBinding.inflate(inflater, container, false);
        setupListeners();
        loadGrinders();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // dbHelper is cleared after closing, so a second onDestroy cannot close it again.
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
        super.onDestroy();
    }

}
