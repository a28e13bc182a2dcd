/*
 * Asks the package manager for the launch intent and loads the component's class by name, then
 * builds it through its full lifecycle. It waits for the method grid to fill, then draws the decor
 * view into a bitmap, which the native graphics mode turns into real pixels. Finally it prints the
 * title, the laid-out method names and the visible drawer items.
 */
package com.pelbenor.zalrovan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, saves a screenshot to target/start.png and prints what the
 * screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.methodListView);
        // Runs at most 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds. If
        // the grid is still empty after that, it carries on and prints no methods.
        for (int wait = 0; wait < 500 && grid.getChildCount() == 0; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The stream closes even if compress fails. The target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        StringBuilder methods = new StringBuilder();
        // Only children currently laid out are listed, not every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            methods.append(((TextView) grid.getChildAt(i).findViewById(R.id.methodNameTextView)).getText()).append(" | ");
        }
        System.out.println("Brew methods: " + methods);
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            // Hidden drawer items are skipped.
            if (drawer.getItem(i).isVisible()) {
                items.append(drawer.getItem(i).getTitle()).append(" | ");
            }
        }
        System.out.println("Menu: " + items);
        System.out.println("Screenshot: target/start.png");
    }
}
