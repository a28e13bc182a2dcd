/*
 * Robolectric tests of the SQLite layer behind DatabaseHelper and of the built-in recipe data. One
 * test checks the table count, then saves and reloads a row through each DAO, including a grinder
 * with a setting linked back to it. Another rebuilds the brewlog table in its version-11 form and
 * runs onUpgrade to version 12. The last walks RecipeFactory's recipes for each coffee type and
 * checks their steps; the helper is closed after each test.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.entity.sqlite.BrewMultiplierPreference;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.entity.sqlite.PurchaseLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeLikeShareStatus;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.RecipeFactory;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void everyTableIsMadeAndEveryDaoRoundTripsARow() throws Exception {
        // android_metadata and sqlite_sequence are made by Android and by SQLite themselves, so
        // only the app's own tables are counted.
        Cursor tables = helper.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                new String[]{"table", "android_metadata", "sqlite_sequence"});
        // Adding or dropping an entity table changes this count.
        assertEquals(11, tables.getCount());
        tables.close();

        BrewLog log = new BrewLog();
        log.setName("Morning");
        log.setRecipeId("-1");
        log.setCoffeeType(CoffeeType.V60);
        log.setGrindSize(GrindSize.FINE);
        log.setGrinderName("Hand grinder");
        helper.getBrewLogDao().create(log);
        assertEquals("Hand grinder", helper.getBrewLogDao().queryForId(log.getId()).getGrinderName());

        BrewMethodOrdering second = new BrewMethodOrdering();
        second.setMethodName("CHEMEX");
        second.setOrder(2);
        BrewMethodOrdering first = new BrewMethodOrdering();
        first.setMethodName("V60");
        first.setOrder(1);
        // Inserted in reverse, so the sort on the order column, not insertion order, decides which
        // comes first.
        helper.getBrewMethodOrderingDao().create(second);
        helper.getBrewMethodOrderingDao().create(first);
        List<BrewMethodOrdering> ordered = helper.getBrewMethodOrderingDao().queryBuilder().orderBy("order", true).query();
        assertEquals("V60", ordered.get(0).getMethodName());

        BrewMultiplierPreference multiplier = new BrewMultiplierPreference();
        multiplier.setAmount(1.5);
        multiplier.setCoffeeType(CoffeeType.AEROPRESS);
        helper.getBrewMultiplierPreferenceDao().create(multiplier);
        assertEquals(1.5, helper.getBrewMultiplierPreferenceDao().queryForId(multiplier.getId()).getAmount(), 0);

        DefaultRecipeHiddenStatus hidden = new DefaultRecipeHiddenStatus();
        hidden.setCoffeeType(CoffeeType.CHEMEX);
        hidden.setRecipeId("-2");
        hidden.setRecipeName("Barefoot's Chemex");
        hidden.setHidden(true);
        helper.getDefaultRecipeHiddenStatusDao().create(hidden);
        assertTrue(helper.getDefaultRecipeHiddenStatusDao().queryForId(hidden.getId()).isHidden());

        RecipeRateStatus rate = new RecipeRateStatus();
        rate.setRecipeId("r1");
        rate.setCoffeeType(CoffeeType.V60);
        rate.setRateAverage(4.5);
        helper.getRecipeRateStatusDao().create(rate);
        assertEquals(4.5, helper.getRecipeRateStatusDao().queryForId(rate.getId()).getRateAverage(), 0);

        RecipeLikeShareStatus like = new RecipeLikeShareStatus();
        like.setRecipeId("r1");
        like.setLiked(true);
        helper.getRecipeLikeShareStatusDao().create(like);
        assertTrue(helper.getRecipeLikeShareStatusDao().queryForEq("recipeId", "r1").get(0).isLiked());

        PurchaseLog purchase = new PurchaseLog();
        purchase.setOrderId("order-1");
        purchase.setSku("remove_ads");
        purchase.setPackageName("com.pelbenor.zalrovan");
        purchase.setSignature("signature");
        purchase.setPurchaseTime(new java.util.Date());
        purchase.setValidThrough(new java.util.Date());
        purchase.setPurchaseToken("token");
        helper.getPurchaseLogDao().create(purchase);
        assertEquals("order-1", helper.getPurchaseLogDao().queryForId(purchase.getId()).getOrderId());

        Grinder grinder = new Grinder();
        grinder.setName("Burr");
        helper.getGrinderDao().create(grinder);
        GrinderSetting setting = new GrinderSetting();
        // The setting points to the grinder, so reading the grinder back must bring the setting
        // along in its settings collection.
        setting.setGrinder(grinder);
        setting.setGrindSize(GrindSize.MEDIUM);
        setting.setMin(10);
        setting.setMax(14);
        helper.getGrinderSettingDao().create(setting);
        Grinder loaded = helper.getGrinderDao().queryForId(grinder.getId());
        assertEquals(1, loaded.getSettings().size());
        assertEquals(14, loaded.getSettings().iterator().next().getMax(), 0);
        // grinder_id is the foreign-key column in which the setting row stores its grinder's id.
        assertEquals(1, helper.getGrinderSettingDao().queryForEq("grinder_id", grinder.getId()).size());
    }

    @Test
    public void upgradeFromVersion11AddsTheBrewLogGrinderColumns() throws Exception {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", new String[]{"brewlog"});
        cursor.moveToFirst();
        // Strips the three grinder columns and their uppercase type words from the stored CREATE
        // statement, giving the table as it stood before version 12.
        String version11 = cursor.getString(0).replaceAll(", `(grindSizeMin|grindSizeMax|grinderName)` [A-Z ]+", "");
        cursor.close();
        // Proves the pattern really removed the columns; otherwise the upgrade would run against a
        // table that already has them.
        assertFalse(version11.contains("grinderName"));
        // The table is dropped and remade empty in the old shape.
        db.execSQL("DROP TABLE `brewlog`");
        db.execSQL(version11);
        // The upgrade from 11 to 12 must add the columns back, or the insert and read below fail.
        helper.onUpgrade(db, helper.getConnectionSource(), 11, 12);

        BrewLog log = new BrewLog();
        log.setName("After upgrade");
        log.setRecipeId("-1");
        log.setCoffeeType(CoffeeType.V60);
        log.setGrindSize(GrindSize.FINE);
        log.setGrindSizeMin(3.5);
        log.setGrinderName("Burr");
        helper.getBrewLogDao().create(log);
        BrewLog read = helper.getBrewLogDao().queryForId(log.getId());
        assertEquals(3.5, read.getGrindSizeMin(), 0);
        assertEquals("Burr", read.getGrinderName());
    }

    @Test
    public void everyBuiltInRecipeHasStepsThatAddUpToItsTimeAndWater() {
        // RecipeFactory takes an activity, so a bare Robolectric activity is built without running
        // its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int recipes = 0;
        for (CoffeeType type : CoffeeType.values()) {
            for (Recipe recipe : RecipeFactory.recipesForType(activity, type)) {
                List<RecipeStep> steps = RecipeFactory.stepsForType(activity, type, recipe.getId());
                assertFalse(type + " " + recipe.getName(), steps.isEmpty());
                int duration = 0;
                int water = 0;
                for (int i = 0; i < steps.size(); i++) {
                    // Sequence numbers must run 1, 2, 3 and so on in list order.
                    assertEquals(type + " " + recipe.getName(), i + 1, steps.get(i).getSequence());
                    duration += steps.get(i).getDuration();
                    // Each step's water is added into an int total that must equal the recipe's
                    // water amount exactly.
                    water += steps.get(i).getAmountIfWater();
                }
                assertEquals(type + " " + recipe.getName() + " time", recipe.getTotalDuration(), duration);
                assertEquals(type + " " + recipe.getName() + " water", recipe.getWaterAmount(), water, 0);
                recipes++;
            }
        }
        // 42 built-in recipes across all coffee types; this count changes whenever a recipe is
        // added or removed.
        assertEquals(10 + 10 + 10 + 7 + 1 + 2 + 1 + 1, recipes);
    }
}
