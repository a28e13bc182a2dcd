package com.pelbenor.zalrovan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.edit.BaseActivityFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.util.GrindSize;

import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the app's tests share: a fresh start, the launch as the launcher does it, and waits on the main looper. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Activities the tests opened; destroyed after each test, so a later theme change does not recreate them. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Call from each test's @Before: signed out, no cached preferences, tracker or database helper
     * (the screens open the database through ORMLite's process-wide helper) and no recipe documents
     * from an earlier test.
     */
    static void freshState() {
        FirebaseAuth.getInstance().signOut();
        BaseActivityFragment.sDatabase = null;
        BaseActivityFragment.sCloudDatabase = null;
        OpenHelperManager.setHelper(null);
        for (String collection : new String[]{"recipe", "recipeStep", "recipeStepJson", "favourites"}) {
            for (QueryDocumentSnapshot doc : store(collection).get().getResult()) {
                doc.getReference().delete();
            }
        }
    }

    /** Call from each test's @After: closes what the test opened and undoes the process-wide theme and locale. */
    static void resetGlobals() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(Locale.US);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Background tasks post their results to the main thread: waits until the condition holds (or about 5 s). */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int wait = 0; wait < 500 && !condition.getAsBoolean(); wait++) {
            Thread.sleep(10);
            idle();
        }
        return condition.getAsBoolean();
    }

    static Intent launcherIntent() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static ActivityController<MainActivity> launchController(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
                .create().start().postCreate(null).resume().visible();
        idle();
        return opened(controller);
    }

    /** Registers an activity a test built itself, to be closed after the test. */
    static <T extends Activity> ActivityController<T> opened(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    static MainActivity launch(Intent intent) {
        return launchController(intent).get();
    }

    static MainActivity launch() {
        return launch(launcherIntent());
    }

    /** The drawer slides while it is drawn; nothing draws here, so its frames are run by hand. */
    static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 20; frame++) {
            idle();
            drawer.computeScroll();
        }
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The screen the nav host shows now. */
    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Menu drawerMenu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    /** A grinder marked active, with its stored range for one grind size, as the grinder editor saves it. */
    static Grinder activeGrinder(String name, GrindSize grindSize, double min, double max) throws SQLException {
        DatabaseHelper db = BaseActivityFragment.getDatabase(RuntimeEnvironment.getApplication());
        Grinder grinder = new Grinder();
        grinder.setName(name);
        grinder.setActive(true);
        db.getGrinderDao().create(grinder);
        GrinderSetting setting = new GrinderSetting();
        setting.setGrinder(grinder);
        setting.setGrindSize(grindSize);
        setting.setMin(min);
        setting.setMax(max);
        db.getGrinderSettingDao().create(setting);
        return grinder;
    }

    static CollectionReference store(String collection) {
        return FirebaseFirestore.getInstance().collection(collection);
    }

    /** The V60 recipe list, opened by its link as the app opens it, once loaded. */
    static MainActivity openV60List() throws InterruptedException {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("zalrovan://brew/v60")));
        waitForList(activity);
        return activity;
    }

    static RecyclerView recipeList(MainActivity activity) {
        return activity.findViewById(R.id.recipeListView);
    }

    static void waitForList(MainActivity activity) throws InterruptedException {
        idle();
        assertTrue(waitUntil(() -> recipeList(activity) != null
                && activity.findViewById(R.id.loadingContainer).getVisibility() == View.GONE
                && activity.findViewById(R.id.listViewScrolling).getVisibility() == View.GONE));
        idle();
    }

    /** Every row of the recipe list as the adapter binds it: a recipe's name, or "ad". */
    static List<String> listRows(MainActivity activity) {
        RecyclerView list = recipeList(activity);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.recipeNameTextView);
            rows.add(name != null ? name.getText().toString() : "ad");
        }
        return rows;
    }
}
