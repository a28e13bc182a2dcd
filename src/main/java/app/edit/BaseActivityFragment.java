/*
 * Abstract base for fragments hosted by a DrawerActivity subclass. On attach it keeps the host as
 * activity and builds the static database helper and cloud collections once, so every fragment
 * shares them. The options-menu handler routes the save, search, filter, mark-favourite and
 * brew-logs ids to hook methods that do nothing here, so a subclass overrides only the ones its
 * screen uses. setToolbarElevation pins the host's app bar elevation through a state list
 * animator.
 */
package app.edit;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

import db.FirestoreCollections;
import app.attrs.DrawerActivity;
import app.database.DatabaseHelper;

public abstract class BaseActivityFragment<T extends DrawerActivity> extends Fragment {

    /**
     * Shared by every instance of every subclass. Created on the first attach or getDatabase
     * call, then never reset.
     */
    public static DatabaseHelper sDatabase;
    /**
     * Built by initServices from the first host activity to attach; later attaches reuse it.
     */
    public static FirestoreCollections sCloudDatabase;
    /**
     * The host cast to T; null until the first attach, which getAppContext allows for.
     */
    public T activity;

    private void prepare() {
    }

    /**
     * Needs activity to be set unless both shared services already exist. The null checks make
     * repeated calls a no-op.
     */
    private void initServices() {
        if (sDatabase == null) {
            sDatabase = new DatabaseHelper(activity.getApplicationContext());
        }
        if (sCloudDatabase == null) {
            sCloudDatabase = new FirestoreCollections(activity);
        }
    }

    /**
     * Menu hooks called from onOptionsItemSelected; each is empty, so overriding any of them is
     * optional.
     */
    public void onSaveSelected() {
    }

    public void onFilterSelected(MenuItem item) {
    }

    public void onMarkFavouriteSelected(MenuItem item) {
    }

    public void onBrewLogsSelected() {
    }

    public void onSearchSelected() {
    }

    public void leaveScreen() {
    }

    /**
     * Does nothing when the host has no support action bar; any failure while building the
     * animator is logged rather than thrown.
     */
    public void setToolbarElevation(float value) {
        if (activity.getSupportActionBar() != null) {
            try {
                StateListAnimator stateListAnimator = new StateListAnimator();
                // An empty state set matches every view state, so the app bar is held at value
                // whether pressed, enabled or otherwise.
                stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(activity.appBarLayout, "elevation", value));
                activity.appBarLayout.setStateListAnimator(stateListAnimator);
            } catch (Throwable ex) {
                BrewUtils.logException(ex);
            }
        }
    }

    public final Context getAppContext() {
        // Returns null before attach instead of throwing.
        return activity != null ? activity.getApplicationContext() : null;
    }

    // Initialization methods
    public static DatabaseHelper getDatabase(Context context) {
        if (sDatabase == null) {
            sDatabase = new DatabaseHelper(context);
        }
        return sDatabase;
    }

    // Activity events
    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Activity activity) {
        try {
            super.onAttach(activity);
            // T erases to DrawerActivity, so a host of another type throws ClassCastException
            // here, which is logged and leaves activity unchanged.
            this.activity = (T) activity;
            initServices();
        } catch (Throwable ex) {
            BrewUtils.logException(ex);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        prepare();
        super.onCreate(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; other ids fall through to the default
        // handling.
        int itemId = item.getItemId();
        if (itemId == R.id.save) {
            onSaveSelected();
            return true;
        } else if (itemId == R.id.search) {
            onSearchSelected();
            return true;
        } else if (itemId == R.id.filter) {
            onFilterSelected(item);
            return true;
        } else if (itemId == R.id.markFavourite) {
            onMarkFavouriteSelected(item);
            return true;
        } else if (itemId == R.id.brewLogs) {
            onBrewLogsSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // For an Activity host the androidx super call first runs the onAttach(Activity) overload,
        // so the cast and initServices also happen there; the second initServices call creates
        // nothing.
        super.onAttach(context);
        // activity is cast only when the context is an Activity; otherwise it keeps its previous
        // value.
        if (context instanceof Activity) {
            activity = (T) context;
        }
        initServices();
    }
}
