/*
 * Shows brew methods as a three-column grid and opens the recipe list for the method the user
 * taps. After onCreateView inflates the binding and registers a local broadcast receiver,
 * onViewCreated logs any pending startup error and starts LoadMethodsTask. That task reads the
 * saved method order in the background, falls back to the default set when needed, and swaps the
 * result into methodItems, the list the grid adapter holds. The receiver and the first sign-in
 * check show or hide the notification button with a short fade. Back presses are taken over so the
 * activity finishes only on a second press within five seconds, and the home button opens the
 * navigation drawer.
 */
package com.pelbenor.zalrovan.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.zalrovan.list.IconItemAdapter;
import app.edit.BaseActivityFragment;
import app.binding.MenuFragmentBinding;
import app.zalrovan.feature.LocaleHelper;
import model.MethodItem;
import task.BackgroundTask;

import com.google.android.material.transition.MaterialFadeThrough;
import com.google.android.material.transition.platform.MaterialFade;

public class MenuFragment extends BaseActivityFragment<MainActivity> {

    private MenuFragmentBinding binding;
    private IconItemAdapter adapter;
    /**
     * Handed to the adapter by reference and only changed in place on the main thread, so the grid
     * always shows its current contents.
     */
    private List<MethodItem> methodItems = new ArrayList<>();

    // Loads the method items and puts them into the list afterwards
    private static class LoadMethodsTask extends BackgroundTask<Void, Void, List<MethodItem>> {
        /**
         * Holds the fragment only through a weak reference, so a slow load does not keep a
         * destroyed fragment alive; both phases check isAdded before touching it.
         */
        private WeakReference<MenuFragment> fragmentRef;
        LoadMethodsTask(MenuFragment fragment) { this.fragmentRef = new WeakReference<>(fragment); }
        /**
         * Fills temp instead of methodItems, so the list the adapter shows is never changed off
         * the main thread. temp is returned even when the fragment is gone or the load fails, in
         * which case it may be empty.
         */
        @Override protected List<MethodItem> doInBackground(Void... params) {
            ArrayList<MethodItem> temp = new ArrayList<>();
            try {
                if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                    fragmentRef.get().loadMethodsFromDb(temp);
                }
            } catch (Throwable exc) {
                BrewUtils.logException(exc);
            }
            return temp;
        }
        @Override protected void onPostExecute(List<MethodItem> list) {
            MenuFragment f = fragmentRef.get();
            if (f != null && f.isAdded()) {
                try {
                    // Replaces the contents in place, because the adapter keeps this exact list
                    // object.
                    f.methodItems.clear();
                    f.methodItems.addAll(list);
                    f.adapter.notifyDataSetChanged();
                } catch (Throwable exc) {
                    BrewUtils.showErrorToast(f.requireActivity());
                    BrewUtils.logException(exc);
                }
            }
        }
    }

    private void initEmptyState() {

    }


    // Starts loading the method items and sets up the 3-column grid
    private void setupGrid() {
        try {
            // The task starts before the adapter is assigned, while onPostExecute dereferences
            // f.adapter, so this relies on the result arriving after setupGrid has returned.
            BrewUtils.insertAll(new LoadMethodsTask(this), new Void[0]);

            adapter = new IconItemAdapter(getActivity(), methodItems, (v, pos) -> onMethodClicked(v, pos));
            binding.methodListView.setAdapter(adapter);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), 3);
            binding.methodListView.setLayoutManager(glm);
        } catch (Throwable e) {
            BrewUtils.showErrorToast(getActivity());
            BrewUtils.logException(e);
        }
    }

    /**
     * Registered in onCreateView and removed in onDestroy, and only local broadcasts with the
     * "updateSigninStatus" action reach the receiver.
     */
    private void registerSigninReceiver() {
        IntentFilter intentFilter = new IntentFilter("updateSigninStatus");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signinReceiver, intentFilter);
    }

    private boolean isSignedIn() {
        return false;
    }

    /**
     * Chooses between showPanel and hidePanel from isSignedIn.
     */
    private void updateSignInView(boolean immediately) {
        if (isSignedIn()) {
            showPanel(immediately);
        } else {
            hidePanel(immediately);
        }
    }

    // Logs a pending error from LocaleHelper, if there is one
    private void checkStartupError() {
        try {
            Throwable startupError = LocaleHelper.consumeLastError();
            if (startupError != null) {
                BrewUtils.logException(startupError);
            }
        } catch (Exception e) {
            BrewUtils.logException(e);
        }
    }

    /**
     * Reacts only to the "updateSigninStatus" action and updates the button with the fade. Any
     * exception is logged inside onReceive, so it does not propagate out of the receiver.
     */
    private final BroadcastReceiver signinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("updateSigninStatus".equals(intent.getAction())) {
                    updateSignInView(false);
                }
            } catch (Throwable e) {
                BrewUtils.logException(e);
            }
        }
    };

    /**
     * Starts at 0, so the first back press is always older than five seconds ago and only shows
     * the toast.
     */
    private long lastBackPressTime = 0;

    private void registerBackCallback() {
        // Passing this fragment as the lifecycle owner means the callback is active only while the
        // fragment is at least started and is removed when the fragment is destroyed. While it is
        // active it consumes every back press.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                exitOnDoubleBack();
            }
        });
    }

    private void showPanel(boolean immediately){
        Transition transition = new MaterialFade();
        transition.setDuration(150L);
        // beginDelayedTransition has to come before the visibility change so the change is
        // animated as a 150 ms fade across the root view.
        TransitionManager.beginDelayedTransition(binding.getRoot(), transition);
        binding.notificationButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the list first, so any rows already added from the database are discarded. It then
     * adds one item per default CoffeeType in the order getAllDefaultMethods returns them.
     */
    private void loadDefaultMethods(List<MethodItem> items) {
        List<CoffeeType> types = CoffeeType.getAllDefaultMethods();
        items.clear();
        for(CoffeeType type: types){
            items.add(new MethodItem(type.name(), type.getIconTextId(), type.getIconId()));
        }
    }
    // Load ordered brew methods from DAO into the provided list
    private void loadMethodsFromDb(List<MethodItem> items) {
        try {
            items.clear();

            // Reads the static database shared through BaseActivityFragment, sorted by the "order"
            // column in ascending order.
            List<BrewMethodOrdering> brewMethodOrderings = BaseActivityFragment.sDatabase.getBrewMethodOrderingDao().queryBuilder().orderBy("order", true).query();

            for(BrewMethodOrdering method: brewMethodOrderings){
                String name = method.getMethodName();
                // valueOf throws IllegalArgumentException when a stored name matches no constant.
                // That lands in the catch below, which replaces everything with the defaults.
                CoffeeType coffeeType = CoffeeType.valueOf(name);
                int textResId = coffeeType.getIconTextId();
                int iconId = coffeeType.getIconId();

                items.add(new MethodItem(name, textResId, iconId));
            }

            // For example, five stored orderings give five items, which is below 8, so the list is
            // replaced by the default set; eight or more loaded rows are kept as they are.
            if(items.size() < 8){
                loadDefaultMethods(items);
            }

        } catch (Throwable ex) {
            loadDefaultMethods(items);
            BrewUtils.logException(ex);
        }
    }

    private void hidePanel(boolean immediately){
        Transition transition = new MaterialFade();
        transition.setDuration(150L);
        TransitionManager.beginDelayedTransition(binding.getRoot(), transition);
        binding.notificationButton.setVisibility(View.GONE);
    }

    /**
     * pos indexes methodItems, the same list the adapter shows, and the stored name is mapped back
     * to its CoffeeType.
     */
    private void onMethodClicked(View v, int pos) { openRecipeList(v, CoffeeType.valueOf(methodItems.get(pos).getName())); }

    /**
     * Works from the time of the last back press. With the last toast at t, a press at t+3000
     * gives t+5000 < t+3000, which is false, so the activity finishes. A press at t+6000 shows the
     * toast again and restarts the five-second window.
     */
    public void exitOnDoubleBack(){
        if(lastBackPressTime + 5000 < System.currentTimeMillis()){
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(getAppContext(), R.string.exitGameMessage, Toast.LENGTH_SHORT).show();
        }else{
            requireActivity().finish();
        }
    }

    /**
     * Stores the coffee type both on the activity field and as the "coffeeType" extra (the enum's
     * name) on the activity's intent before navigating. The tapped view is given the transition
     * name "method_type".
     */
    public void openRecipeList(View view, CoffeeType coffeeType) {
        ViewCompat.setTransitionName(view, "method_type");

        Intent intent = requireActivity().getIntent();
        activity.coffeeType = coffeeType;

        if (intent != null) {
            intent.putExtra("coffeeType", coffeeType.name());
        }

        // The nav controller is looked up from the tapped view, so the view must still be attached
        // when this runs.
        Navigation.findNavController(view).navigate(R.id.action_menuFragment_to_recipeListFragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setExitTransition(new MaterialFadeThrough());
        // Registered in onCreate rather than in a view callback, so recreating the view does not
        // add a second back callback.
        registerBackCallback();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MenuFragmentBinding.inflate(inflater, container, false);
        registerSigninReceiver();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in registerSigninReceiver.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signinReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button opens the drawer from the start edge, and returning true
            // marks the click as handled.
            activity.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: any startup error is logged first, then the grid load starts, then
        // the notification button gets its first state with immediately set to true.
        super.onViewCreated(view, savedInstanceState);
        initEmptyState();
        checkStartupError();
        setupGrid();
        updateSignInView(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

}
