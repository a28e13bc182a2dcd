package com.pelbenor.zalrovan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.edit.BaseActivityFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the app's tests share: a fresh start, the launch as the launcher does it, and waits on the main looper. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Call from each test's @Before: signed out and no cached preferences or tracker from an earlier test. */
    static void freshState() {
        FirebaseAuth.getInstance().signOut();
        BaseActivityFragment.sPreferences = null;
        BaseActivityFragment.sTracker = null;
    }

    /** Call from each test's @After: undoes the process-wide theme and locale. */
    static void resetGlobals() {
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

    /** Screens of later work are not built yet: their destinations get an empty fragment. */
    static ActivityController<MainActivity> launchController(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    return super.instantiate(classLoader, className);
                } catch (Fragment.InstantiationException notBuiltYet) {
                    return new DialogFragment();
                }
            }
        });
        controller.start().postCreate(null).resume().visible();
        idle();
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

    static Menu drawerMenu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }
}
