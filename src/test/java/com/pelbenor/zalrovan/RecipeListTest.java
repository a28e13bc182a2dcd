package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.launch;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.entity.sqlite.RecipeLikeShareStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import viewmodel.BrewSharedViewModel;

/** The recipe list of a brew method, opened as the app opens it, with the cloud recipes in the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    private static final String OTHER_USER = "someoneElse";
    private String uid;

    @Before
    public void freshState() throws Exception {
        AppTestSupport.freshState();
        for (String collection : new String[]{"recipe", "recipeStep", "recipeStepJson", "favourites"}) {
            for (QueryDocumentSnapshot doc : store(collection).get().getResult()) {
                doc.getReference().delete();
            }
        }
        FirebaseAuth.getInstance().signInAnonymously();
        uid = FirebaseAuth.getInstance().getUid();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    private static CollectionReference store(String collection) {
        return FirebaseFirestore.getInstance().collection(collection);
    }

    /** A cloud recipe as the editor stores it, with its search keys. */
    private static void cloudRecipe(String id, String name, String userId, boolean shared, long likes, long updatedSecondsAgo) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", name);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("userId", userId);
        doc.put("shared", shared);
        doc.put("likeCount", likes);
        doc.put("waterAmount", 250.0);
        doc.put("coffeeAmount", 15.0);
        doc.put("updateTime", new Timestamp(new Date(System.currentTimeMillis() - updatedSecondsAgo * 1000)));
        List<String> keys = new ArrayList<>();
        for (String word : name.toLowerCase().split(" ")) {
            for (int end = 1; end <= word.length(); end++) {
                keys.add(word.substring(0, end));
            }
        }
        doc.put("nameArr", keys);
        store("recipe").document(id).set(doc, SetOptions.merge());
    }

    private void favourites(String... recipeIds) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("userId", uid);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("recipeIds", new ArrayList<>(Arrays.asList(recipeIds)));
        store("favourites").document("fav").set(doc, SetOptions.merge());
    }

    private static List<String> storedFavourites() {
        return store("favourites").document("fav").get().getResult().toObject(FavouritesCol.class).getRecipeIds();
    }

    private static MainActivity openV60List() throws InterruptedException {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("zalrovan://brew/v60")));
        waitForList(activity);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recipeListView);
    }

    private static void waitForList(MainActivity activity) throws InterruptedException {
        idle();
        assertTrue(waitUntil(() -> list(activity) != null
                && activity.findViewById(R.id.loadingContainer).getVisibility() == View.GONE
                && activity.findViewById(R.id.listViewScrolling).getVisibility() == View.GONE));
        idle();
    }

    /** Every row of the list as the adapter binds it: a recipe's name, or "ad". */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = list(activity);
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

    private static List<String> recipeRows(MainActivity activity) {
        List<String> rows = rows(activity);
        rows.removeIf("ad"::equals);
        return rows;
    }

    /** The laid-out row of the recipe with that name, scrolled into view. */
    private static View row(MainActivity activity, String name) {
        int position = rows(activity).indexOf(name);
        assertTrue(name + " is listed", position >= 0);
        list(activity).scrollToPosition(position);
        idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectTab(MainActivity activity, int index) throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        waitForList(activity);
    }

    private static void menuAction(MainActivity activity, String recipe, int itemId) {
        row(activity, recipe).findViewById(R.id.optionsButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private static List<String> builtIns(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Recipe recipe : RecipeFactory.recipesForType(activity, CoffeeType.V60)) {
            names.add(recipe.getName());
        }
        return names;
    }

    private static void setAdFree(boolean adFree) {
        BrewUtils.getUserPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("adFree", adFree).commit();
    }

    // ---- jobs ----

    @Test
    public void aLinkOpensTheMethodsListWithMyPublicAndFavouriteTabs() throws Exception {
        setAdFree(true);
        cloudRecipe("own", "Own bloom", uid, false, 0, 50);
        cloudRecipe("pub1", "Public one", OTHER_USER, true, 3, 30);
        cloudRecipe("pub2", "Public two", OTHER_USER, true, 1, 20);
        cloudRecipe("private", "Private other", OTHER_USER, false, 0, 10);
        favourites("pub1", "pub2");
        MainActivity activity = openV60List();

        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.hariov60) + " recipes", activity.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        List<String> mine = new ArrayList<>();
        mine.add("Own bloom");
        mine.addAll(builtIns(activity));
        assertEquals(mine, recipeRows(activity));

        selectTab(activity, 1);
        assertEquals(Arrays.asList("Public two", "Public one"), recipeRows(activity));

        selectTab(activity, 2);
        assertEquals(Arrays.asList("Public two", "Public one"), recipeRows(activity));
    }
}
