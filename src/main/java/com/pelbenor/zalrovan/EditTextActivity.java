/*
 * Shows one editor fragment, chosen by the "editType" extra, inside a navigation host, with a
 * close button in the toolbar and the drawer locked. onCreate sets the layout and toolbar, reads
 * the extra and, on first creation only, posts the matching editor to the main thread. There it
 * replaces the content of the NavHostFragment. Back and the home button both finish the activity,
 * and opening and finishing use the same pending transition animations.
 */
package com.pelbenor.zalrovan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import app.zalrovan.feature.LocaleHelper;
import app.edit.AmountFragment;
import app.edit.BrewAmountFragment;
import app.edit.GrindSizeFragment;
import app.edit.HashTagFragment;
import app.edit.LanguagePickerFragment;
import app.edit.RecipeNameFragment;
import app.edit.TemperaturePickerFragment;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.google.android.material.appbar.AppBarLayout;

import androidx.navigation.Navigation;

public class EditTextActivity extends AppCompatActivity {

    /**
     * Read from the app bar in initViews; stays 0 when the layout has no appbarLayout.
     */
    public float toolbarElevation;
    private AppBarConfiguration appBarConfiguration;
    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    /**
     * Stays null when the extra is absent, and then no editor is posted.
     */
    private EditableTextType editType = null;


    private void readEditType() {
        final Intent intent = getIntent();
        if (intent.getExtras() != null && intent.hasExtra("editType")) {
            // valueOf needs the exact constant name; any other text throws
            // IllegalArgumentException out of onCreate.
            this.editType = EditableTextType.valueOf(intent.getStringExtra("editType"));
        }
    }

    private void postFragment(Fragment fragment) {
        try {
            // The replace runs later on the main thread, after the current callback returns. The
            // try covers only the posting, so errors thrown inside replaceFragment are not caught
            // here.
            new Handler(Looper.getMainLooper()).post(() -> replaceFragment(fragment));
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
        }
    }

    /**
     * The checks are separate, but a type matches one branch at most, so at most one fragment is
     * posted; null or any other type posts nothing.
     */
    private void showEditorFor(EditableTextType editType) {

        if (editType == EditableTextType.HASHTAG) {
            postFragment(new HashTagFragment());
        }
        if (editType == EditableTextType.RECIPE_NAME_NOTE) {
            postFragment(new RecipeNameFragment());
        }
        if (editType == EditableTextType.WATER_COFFEE_AMOUNT) {
            postFragment(new AmountFragment());
        }
        if (editType == EditableTextType.TEMPERATURE) {
            postFragment(new TemperaturePickerFragment());
        }
        if (editType == EditableTextType.GRIND_SIZE) {
            postFragment(new GrindSizeFragment());
        }
        if (editType == EditableTextType.ADJUST_BREW_AMOUNT) {
            postFragment(new BrewAmountFragment());
        }

        if (editType == EditableTextType.CHANGE_LANGUAGE) {
            postFragment(new LanguagePickerFragment());
        }

    }

    private void replaceFragment(Fragment fragment) {
        // Placed inside the NavHostFragment, which stays in the container for initViews and
        // navigate-up, also when the activity is recreated.
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().beginTransaction();
        // The same enter and exit pair is used for the transaction and for popping it. The replace
        // is not added to a back stack.
        fragmentTransaction.setCustomAnimations(R.anim.edit_text_activity_enter_fragment_anim, R.anim.edit_text_activity_exit_fragment_anim, R.anim.edit_text_activity_enter_fragment_anim, R.anim.edit_text_activity_exit_fragment_anim);
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing uses these animations, the same ones set when
        // opening in onCreate.
        overridePendingTransition(R.anim.edit_text_activity_enter_anim, R.anim.edit_text_activity_exit_anim);
    }

    /**
     * initViews must run first: it installs the toolbar as the support action bar, and without it
     * getSupportActionBar here would return null. The title is emptied, the close icon serves as
     * up, and the drawer is locked closed so it cannot be swiped open.
     */
    protected void setupToolbar() {
        /*init views*/
        initViews();

        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_v2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected void initViews() {

        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        appBarLayout = findViewById(R.id.appbarLayout);
        if (appBarLayout != null) {
            toolbarElevation = appBarLayout.getElevation();
        }
        // nav_edit_text_home is the top-level destination used when deciding up navigation.
        appBarConfiguration =
                new AppBarConfiguration.Builder(R.id.nav_edit_text_home).build();
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navHostFragment.getNavController(), appBarConfiguration);

    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity rather than stepping back through fragments.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transition for entering, matching the one used in finish.
        overridePendingTransition(R.anim.edit_text_activity_enter_anim, R.anim.edit_text_activity_exit_anim);

        setContentView(R.layout.activity_edit_text);

        setupToolbar();

        readEditType();
        // Shown once here; a recreated activity keeps its restored editor and what was typed.
        if (savedInstanceState == null) {
            showEditorFor(this.editType);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_edit_text, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /*if the toolbar home button pressed*/
        if (item.getItemId() == android.R.id.home) {
            // The close icon in the toolbar reports as home and finishes the activity just like
            // back.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets the nav controller handle up first, then falls back to the default behaviour.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), appBarConfiguration)
                || super.onSupportNavigateUp();
    }

}
