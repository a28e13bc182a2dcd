/*
 * Robolectric tests for the V60 recipe list, opened through openV60List with recipes and
 * favourites seeded into the "recipe" and "favourites" collections beforehand. Each test seeds
 * documents with cloudRecipe and favourites and sets the ad-free preference. It then drives the
 * tabs, the toolbar search and filter, the row popup menus and the confirmation dialogs. It
 * asserts on the visible rows, the navigation destination, the shared view model, the stored
 * documents and the local ORMLite tables. The anonymous sign-in before each test makes uid the
 * owner of the "mine" recipes and of the favourites document.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.listRows;
import static com.pelbenor.zalrovan.AppTestSupport.openV60List;
import static com.pelbenor.zalrovan.AppTestSupport.recipeList;
import static com.pelbenor.zalrovan.AppTestSupport.store;
import static com.pelbenor.zalrovan.AppTestSupport.waitForList;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.database.DatabaseHelper;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import viewmodel.BrewSharedViewModel;

/** The recipe list of a brew method, opened as the app opens it, with the cloud recipes in the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    /**
     * Owner id for recipes that are not the signed-in user's: shared ones appear on the public
     * tab, unshared ones on no tab.
     */
    private static final String OTHER_USER = "someoneElse";
    /**
     * Set in freshState after the anonymous sign-in; cloudRecipe and favourites use it to mark
     * documents as the current user's.
     */
    private String uid;

    @Before
    public void freshState() throws Exception {
        // The shared state is reset first, so the uid read two lines later belongs to this test's
        // session.
        AppTestSupport.freshState();
        FirebaseAuth.getInstance().signInAnonymously();
        uid = FirebaseAuth.getInstance().getUid();
    }

    @After
    public void resetGlobals() {
        // Undoes the global state this test changed, so the next test starts from freshState
        // alone.
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    /** A cloud recipe as the editor stores it, with its search keys. */
    private static Map<String, Object> cloudRecipe(String id, String name, String userId, boolean shared, long likes, long updatedSecondsAgo) {
        // The map is both written to the store and returned, so a caller can edit it and write it
        // again.
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", name);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("userId", userId);
        doc.put("shared", shared);
        doc.put("likeCount", likes);
        doc.put("waterAmount", 250.0);
        doc.put("coffeeAmount", 15.0);
        // A larger updatedSecondsAgo means an older recipe: 50 gives a time 50 000 ms before now,
        // so with 20 and 30 the 20-second one counts as newer.
        doc.put("updateTime", new Timestamp(new Date(System.currentTimeMillis() - updatedSecondsAgo * 1000)));
        List<String> keys = new ArrayList<>();
        // Every prefix of every lowercased word becomes a search key: "Cold brew" gives c, co,
        // col, cold, b, br, bre, brew, which is how "COL" later finds both "Cold brew" and "Colder
        // still".
        for (String word : name.toLowerCase().split(" ")) {
            for (int end = 1; end <= word.length(); end++) {
                keys.add(word.substring(0, end));
            }
        }
        doc.put("nameArr", keys);
        // A merge write keyed by id, so calling it again for the same id updates fields rather
        // than adding a document.
        store("recipe").document(id).set(doc, SetOptions.merge());
        return doc;
    }

    private void favourites(String... recipeIds) {
        // One fixed document "fav" for the current user and V60; the ids keep the order given, and
        // the app reads and rewrites this same document.
        Map<String, Object> doc = new HashMap<>();
        doc.put("userId", uid);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("recipeIds", new ArrayList<>(Arrays.asList(recipeIds)));
        store("favourites").document("fav").set(doc, SetOptions.merge());
    }

    private static List<String> storedFavourites() {
        // Reads the id list back after the app has changed it, mapped through FavouritesCol.
        return store("favourites").document("fav").get().getResult().toObject(FavouritesCol.class).getRecipeIds();
    }

    private static List<String> recipeRows(MainActivity activity) {
        List<String> rows = listRows(activity);
        // listRows labels each ad row "ad"; dropping those leaves only recipe names in list order.
        rows.removeIf("ad"::equals);
        return rows;
    }

    /** The laid-out row of the recipe with that name, scrolled into view. */
    private static View row(MainActivity activity, String name) {
        // The index comes from listRows with ad rows kept, because adapter positions count the ad
        // rows too.
        int position = listRows(activity).indexOf(name);
        assertTrue(name + " is listed", position >= 0);
        recipeList(activity).scrollToPosition(position);
        idle();
        // A view holder exists only for laid-out rows, so the scroll and idle above must run first
        // or this would return null.
        return recipeList(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectTab(MainActivity activity, int index) throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        // A tab change reloads the list, so callers must wait before reading rows.
        waitForList(activity);
    }

    private static void menuAction(MainActivity activity, String recipe, int itemId) {
        // The options button opens the row's popup menu; the latest popup is then taken from
        // Robolectric's shadow.
        row(activity, recipe).findViewById(R.id.optionsButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        // The item is chosen by calling the popup's click listener directly with the menu item,
        // then the looper is idled so the action's effects land.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private static List<String> builtIns(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // The built-in V60 recipes in factory order, which is the order they follow the user's own
        // recipes on the first tab.
        for (Recipe recipe : RecipeFactory.recipesForType(activity, CoffeeType.V60)) {
            names.add(recipe.getName());
        }
        return names;
    }

    private static void setAdFree(boolean adFree) {
        // commit writes synchronously, so the preference is in place before the next list is
        // opened.
        BrewUtils.getUserPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("adFree", adFree).commit();
    }

    // ---- jobs ----

    @Test
    public void aLinkOpensTheMethodsListWithMyPublicAndFavouriteTabs() throws Exception {
        // Ad-free keeps "ad" rows out of positions so the expected lists hold names only.
        setAdFree(true);
        cloudRecipe("own", "Own bloom", uid, false, 0, 50);
        cloudRecipe("pub1", "Public one", OTHER_USER, true, 3, 30);
        cloudRecipe("pub2", "Public two", OTHER_USER, true, 1, 20);
        cloudRecipe("private", "Private other", OTHER_USER, false, 0, 10);
        favourites("pub1", "pub2");
        MainActivity activity = openV60List();

        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.hariov60) + " recipes", activity.getSupportActionBar().getTitle().toString());
        // Three tabs: mine, public and favourites, selected by index 0, 1 and 2 below.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        // The first tab holds the user's own recipe followed by the built-ins; "Private other" is
        // unshared and someone else's, so it appears nowhere.
        List<String> mine = new ArrayList<>();
        mine.add("Own bloom");
        mine.addAll(builtIns(activity));
        assertEquals(mine, recipeRows(activity));

        selectTab(activity, 1);
        // Public shows only shared recipes of others, newest first: "Public two" was updated 20 s
        // ago, "Public one" 30 s ago.
        assertEquals(Arrays.asList("Public two", "Public one"), recipeRows(activity));

        selectTab(activity, 2);
        // Favourites list both stored ids in the same newest-first order, not the order they were
        // stored in ("pub1" first).
        assertEquals(Arrays.asList("Public two", "Public one"), recipeRows(activity));
    }

    @Test
    public void emptyTabsSaySoAndAdRowsSitAfterEveryFiveRecipesUnlessAdFree() throws Exception {
        MainActivity activity = openV60List();
        List<String> rows = listRows(activity);
        // Without ad-free, two ad rows are added to the built-ins.
        assertEquals(builtIns(activity).size() + 2, rows.size());
        // Five recipes, then an ad at 5, five more at 6 to 10, and the next ad at 11.
        assertEquals("ad", rows.get(5));
        assertEquals("ad", rows.get(11));

        selectTab(activity, 1);
        TextView empty = activity.findViewById(R.id.emptyRecipeTextView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.emptyRecipeList), empty.getText().toString());
        selectTab(activity, 2);
        assertEquals(activity.getString(R.string.emptyFavouriteRecipeList), empty.getText().toString());

        setAdFree(true);
        // A newly opened list reads the ad-free preference, so no ad rows appear.
        assertFalse(listRows(openV60List()).contains("ad"));
    }

    @Test
    public void searchNeedsThreeLettersAndSortByLikesIsKept() throws Exception {
        setAdFree(true);
        cloudRecipe("a", "Cold brew", OTHER_USER, true, 1, 10);
        cloudRecipe("b", "Hot bloom", OTHER_USER, true, 9, 20);
        cloudRecipe("c", "Colder still", OTHER_USER, true, 5, 30);
        MainActivity activity = openV60List();
        selectTab(activity, 1);
        // By default the public tab sorts by update time: "Cold brew" 10 s, "Hot bloom" 20 s,
        // "Colder still" 30 s ago.
        assertEquals(Arrays.asList("Cold brew", "Hot bloom", "Colder still"), recipeRows(activity));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        // Two letters are refused with a warning toast, and the three rows stay as they were.
        searchView.setQuery("co", true);
        idle();
        assertEquals(activity.getString(R.string.searchWarning), ShadowToast.getTextOfLatestToast());
        assertEquals(3, recipeRows(activity).size());
        // Upper case still matches because the query meets the lowercased prefix "col"; "Hot
        // bloom" has no such key and drops out.
        searchView.setQuery("COL", true);
        waitForList(activity);
        assertEquals(Arrays.asList("Cold brew", "Colder still"), recipeRows(activity));
        searchView.setQuery("xyz", true);
        waitForList(activity);
        assertEquals(activity.getString(R.string.noResultWarning), ShadowToast.getTextOfLatestToast());

        // Collapsing the search view brings the full list back.
        search.collapseActionView();
        waitForList(activity);
        assertEquals(3, recipeRows(activity).size());
        toolbar.getMenu().performIdentifierAction(R.id.filter, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing most liked reorders by likeCount: 9, 5, 1 gives "Hot bloom", "Colder still",
        // "Cold brew".
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.mostLiked));
        waitForList(activity);
        assertEquals(Arrays.asList("Hot bloom", "Colder still", "Cold brew"), recipeRows(activity));
        // The sort choice is stored as a preference, which is why the list opened at the end keeps
        // it.
        assertFalse(BrewUtils.isFilterMostRecent(activity));

        selectTab(activity, 2);
        toolbar.getMenu().performIdentifierAction(R.id.filter, 0);
        // On the favourites tab the filter action only shows a toast, and the search item is
        // hidden.
        assertEquals(activity.getString(R.string.favouriteTabSearchDisabled), ShadowToast.getTextOfLatestToast());
        assertFalse(toolbar.getMenu().findItem(R.id.search).isVisible());

        // A new activity reads the stored sort and shows the public tab in likes order straight
        // away.
        MainActivity again = openV60List();
        selectTab(again, 1);
        assertEquals(Arrays.asList("Hot bloom", "Colder still", "Cold brew"), recipeRows(again));
    }

    @Test
    public void openingARowHandsTheRecipeToTheViewScreen() throws Exception {
        setAdFree(true);
        cloudRecipe("own", "Own bloom", uid, false, 0, 10);
        // The recipe is both the user's own and a favourite, so the view screen should receive
        // both facts.
        favourites("own");
        MainActivity activity = openV60List();
        row(activity, "Own bloom").performClick();
        idle();
        assertEquals(R.id.nav_view_recipe_fragment, nav(activity).getCurrentDestination().getId());
        // The list hands the recipe over through the activity-scoped BrewSharedViewModel, so the
        // same provider reads it back here.
        BrewSharedViewModel handedOver = new ViewModelProvider(activity).get(BrewSharedViewModel.class);
        assertEquals("own", handedOver.getRecipe().getId());
        assertTrue(handedOver.isFavourite());
    }

    @Test
    public void editAndCloneHandTheRecipeToTheEditorWithoutStaleFlags() throws Exception {
        setAdFree(true);
        cloudRecipe("own", "Own bloom", uid, false, 0, 10);
        MainActivity activity = openV60List();
        // The first built-in is used as the clone source.
        String builtIn = builtIns(activity).get(0);
        // The activity's intent is kept here because the edit action writes its extras onto it.
        Intent intent = activity.getIntent();

        menuAction(activity, builtIn, R.id.clone);
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        // A clone opens the editor with the source name plus " Clone".
        assertEquals(builtIn + " Clone", ((TextView) activity.findViewById(R.id.recipeText)).getText().toString());

        nav(activity).popBackStack();
        // After going back, the list reloads before the next menu action.
        waitForList(activity);
        menuAction(activity, "Own bloom", R.id.edit);
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals("own", intent.getStringExtra("recipeId"));
        // After a clone, editing an own recipe must show its plain name, so the clone extra set by
        // the earlier action must not remain on the intent.
        assertEquals("a clone's flags do not carry over to the edit", "Own bloom",
                ((TextView) activity.findViewById(R.id.recipeText)).getText().toString());
    }

    @Test
    public void theAddButtonOpensTheEditorForANewRecipe() throws Exception {
        MainActivity activity = openV60List();
        // Leftover extras from an earlier edit or clone are planted on the intent to check that
        // the add button removes all three.
        activity.getIntent().putExtra("recipeId", "old").putExtra("isDefault", true).putExtra("clone", true);
        activity.findViewById(R.id.addRecipeButton).performClick();
        idle();
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        assertFalse(activity.getIntent().hasExtra("recipeId"));
        assertFalse(activity.getIntent().hasExtra("isDefault"));
        assertFalse(activity.getIntent().hasExtra("clone"));
    }

    @Test
    public void deletingAnOwnRecipeRemovesItItsStepsAndItsFavourite() throws Exception {
        // Five own recipes updated 0 to 4 s ago are newer than "own" at 10 s, so "own" comes
        // sixth, after the ad row at index 5.
        for (int i = 0; i < 5; i++) {
            cloudRecipe("keep" + i, "Keep " + i, uid, false, 0, i);
        }
        cloudRecipe("own", "Own bloom", uid, false, 0, 10);
        Map<String, Object> step = new HashMap<>();
        step.put("recipeId", "own");
        // One step document in each step collection points at "own"; both must go with the recipe.
        store("recipeStep").document("s1").set(step, SetOptions.merge());
        store("recipeStepJson").document("j1").set(step, SetOptions.merge());
        // The favourites hold "own" and "keep0", so the deletion must remove one id and keep the
        // other.
        favourites("keep0", "own");
        MainActivity activity = openV60List();
        assertEquals("ad", listRows(activity).get(5));
        assertEquals("Own bloom", listRows(activity).get(6));

        menuAction(activity, "Own bloom", R.id.delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion finishes asynchronously, so the store is polled until the document is gone.
        assertTrue(waitUntil(() -> store("recipe").document("own").get().getResult().toObject(Recipe.class) == null));
        idle();
        // "keep4" survives, showing the deletion targets only the chosen id.
        assertTrue(store("recipe").document("keep4").get().getResult().toObject(Recipe.class) != null);
        // These collections held only the two steps of "own", so they end empty.
        assertTrue(store("recipeStep").get().getResult().isEmpty());
        assertTrue(store("recipeStepJson").get().getResult().isEmpty());
        assertEquals(Arrays.asList("keep0"), storedFavourites());
        assertFalse(recipeRows(activity).contains("Own bloom"));
        assertTrue(recipeRows(activity).contains("Keep 4"));
    }

    @Test
    public void deletingABuiltInRecipeHidesItForGood() throws Exception {
        setAdFree(true);
        MainActivity activity = openV60List();
        // The second built-in is deleted; built-ins have no cloud document, so deleting one only
        // hides it.
        String builtIn = builtIns(activity).get(1);

        menuAction(activity, builtIn, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.defaultRecipeHiddenMessage), ShadowToast.getTextOfLatestToast());
        assertFalse(recipeRows(activity).contains(builtIn));

        selectTab(activity, 1);
        // Leaving the tab and coming back reloads the list, and the hidden recipe stays out.
        selectTab(activity, 0);
        assertFalse(recipeRows(activity).contains(builtIn));
        assertEquals(builtIns(activity).size() - 1, recipeRows(activity).size());

        List<DefaultRecipeHiddenStatus> hidden = new DatabaseHelper(activity).getDefaultRecipeHiddenStatusDao().queryForAll();
        // The hide is recorded as a single row in the local DefaultRecipeHiddenStatus table, which
        // is why a newly opened list also leaves it out.
        assertEquals(1, hidden.size());
        assertTrue(hidden.get(0).isHidden());
        assertFalse(recipeRows(openV60List()).contains(builtIn));
    }

    @Test
    public void likingSomeoneElsesRecipeCountsOnceAndIsRememberedLocally() throws Exception {
        setAdFree(true);
        // Written without its id field, as a document may be: the list takes ids from the snapshots.
        Map<String, Object> doc = cloudRecipe("pub", "Public one", OTHER_USER, true, 4, 10);
        // Deleting first matters: a merge write onto the existing document would keep its old "id"
        // field.
        doc.remove("id");
        store("recipe").document("pub").delete();
        store("recipe").document("pub").set(doc, SetOptions.merge());
        MainActivity activity = openV60List();
        selectTab(activity, 1);

        row(activity, "Public one").findViewById(R.id.likeImageView).performClick();
        // One tap on like raises likeCount from 4 to 5 in the store; the update is asynchronous,
        // hence the polling.
        assertTrue(waitUntil(() -> store("recipe").document("pub").get().getResult().toObject(Recipe.class).getLikeCount() == 5));
        idle();
        // The like is also written to the local RecipeLikeShareStatus table, which is what lets a
        // second tap be recognised.
        List<RecipeLikeShareStatus> likes = new DatabaseHelper(activity).getRecipeLikeShareStatusDao().queryForAll();
        assertEquals(1, likes.size());
        assertEquals("pub", likes.get(0).getRecipeId());
        assertTrue(likes.get(0).isLiked());
        assertEquals("5", ((TextView) row(activity, "Public one").findViewById(R.id.likeTextView)).getText().toString());

        // A second tap on the same recipe does not add another like: the count stays 5.
        row(activity, "Public one").findViewById(R.id.likeImageView).performClick();
        idle();
        assertEquals(5, store("recipe").document("pub").get().getResult().toObject(Recipe.class).getLikeCount());
    }

    @Test
    public void shareAndFavouriteTogglesAreStored() throws Exception {
        setAdFree(true);
        cloudRecipe("own", "Own bloom", uid, false, 0, 10);
        MainActivity activity = openV60List();

        // Sharing an own recipe sets shared on its document and changes the row's label.
        row(activity, "Own bloom").findViewById(R.id.shareImageView).performClick();
        idle();
        assertTrue(store("recipe").document("own").get().getResult().toObject(Recipe.class).isShared());
        assertEquals(activity.getString(R.string.shared),
                ((TextView) row(activity, "Own bloom").findViewById(R.id.shareTextView)).getText().toString());

        // No favourites document was seeded, so the first favourite tap creates one holding "own"
        // and the user's id.
        row(activity, "Own bloom").findViewById(R.id.favouriteImageView).performClick();
        idle();
        List<FavouritesCol> stored = new ArrayList<>();
        for (QueryDocumentSnapshot doc : store("favourites").get().getResult()) {
            stored.add(doc.toObject(FavouritesCol.class));
        }
        assertEquals(1, stored.size());
        assertEquals(Arrays.asList("own"), stored.get(0).getRecipeIds());
        assertEquals(uid, stored.get(0).getUserId());

        // Tapping again removes the id; the document remains with an empty list.
        row(activity, "Own bloom").findViewById(R.id.favouriteImageView).performClick();
        idle();
        assertTrue(store("favourites").get().getResult().getDocuments().get(0).toObject(FavouritesCol.class).getRecipeIds().isEmpty());
    }

    // ---- rules ----

    @Test
    public void publicRecipesComeFifteenAPageAsTheListIsScrolledAndMyRecipesOnce() throws Exception {
        setAdFree(true);
        // Twenty shared recipes, "Public 0" newest through "Public 19" oldest.
        for (int i = 0; i < 20; i++) {
            cloudRecipe("p" + i, "Public " + i, OTHER_USER, true, 0, i);
        }
        for (int i = 0; i < 6; i++) {
            // Six own recipes, loaded on the first tab without paging.
            cloudRecipe("m" + i, "Mine " + i, uid, false, 0, i);
        }
        MainActivity activity = openV60List();
        selectTab(activity, 1);
        // The first page of the public tab holds 15 recipes, ending at "Public 14".
        assertEquals(15, recipeRows(activity).size());
        assertEquals("Public 14", recipeRows(activity).get(14));

        // Scrolling is repeated until the next page has loaded the remaining five.
        assertTrue(waitUntil(() -> {
            recipeList(activity).scrollBy(0, 2000);
            return recipeRows(activity).size() == 20;
        }));
        waitForList(activity);
        assertEquals("Public 19", recipeRows(activity).get(19));

        selectTab(activity, 0);
        int mine = recipeRows(activity).size();
        // Scrolling the first tab loads nothing more: the user's recipes arrive in one load.
        for (int i = 0; i < 5; i++) {
            recipeList(activity).scrollBy(0, 2000);
            waitForList(activity);
        }
        assertEquals(mine, recipeRows(activity).size());
    }

    @Test
    public void favouritesComeNewestFirstThirtyAPageWithoutSkippingAfterAPurge() throws Exception {
        setAdFree(true);
        String[] ids = new String[40];
        // Forty favourite ids, but "f35" and "f38" get no recipe document, so only 38 exist.
        for (int i = 0; i < 40; i++) {
            ids[i] = "f" + i;
            if (i != 38 && i != 35) {
                // 100 - i seconds ago makes higher numbers newer, so "Fav 39" sorts first and "Fav
                // 0" last.
                cloudRecipe(ids[i], "Fav " + i, OTHER_USER, true, 0, 100 - i);
            }
        }
        favourites(ids);
        MainActivity activity = openV60List();
        selectTab(activity, 2);
        List<String> firstPage = recipeRows(activity);
        // The first page takes 30 ids, f39 down to f10; the two missing ones leave 28 rows, from
        // "Fav 39" to "Fav 10".
        assertEquals(28, firstPage.size());
        assertEquals("Fav 39", firstPage.get(0));
        assertEquals("Fav 10", firstPage.get(27));
        // Favourites without a readable shared recipe are purged from the stored list, and a toast
        // reports how many.
        assertEquals("2 favourite recipes were removed because they are no longer shared.", ShadowToast.getTextOfLatestToast());
        // The stored list shrinks from 40 to 38 ids, without "f38".
        assertEquals(38, storedFavourites().size());
        assertFalse(storedFavourites().contains("f38"));

        assertTrue(waitUntil(() -> {
            recipeList(activity).scrollBy(0, 2000);
            return recipeRows(activity).size() == 38;
        }));
        List<String> all = recipeRows(activity);
        // The second page starts at "Fav 9", right after "Fav 10", although two ids were purged
        // from the stored list between pages.
        assertEquals(Arrays.asList("Fav 9", "Fav 8"), all.subList(28, 30));
        assertEquals("Fav 0", all.get(37));
    }
}
