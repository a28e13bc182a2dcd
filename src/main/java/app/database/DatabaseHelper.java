/*
 * OrmLite SQLite helper for the "ormlite.db" database at schema version 12, giving out one cached
 * DAO per entity. Each getter creates its DAO on first request and returns the stored one
 * afterwards; close() drops every cached reference before closing, so getters fetch fresh DAOs
 * after a reopen. A fresh install builds every table in onCreate, while onUpgrade applies steps
 * gated on oldVersion in order. For example, going from 8 to 12 runs the steps for 9, 10, 11 and
 * 12 one after another.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.entity.sqlite.BrewMultiplierPreference;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.entity.sqlite.FavouriteRecipe;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.entity.sqlite.MigrateAuthenticationJobStatus;
import com.pelbenor.zalrovan.entity.sqlite.PurchaseLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeLikeShareStatus;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper

{
    /**
     * Raising this makes the framework call onUpgrade with the stored version as oldVersion. A new
     * table also needs its own step there and a createTable call in onCreate.
     */
    private static final int DATABASE_VERSION =12;

    /**
     * Each DAO field stays null until its getter first runs, and close() sets it back to null.
     */
    private Dao<Recipe, Long> recipeDao = null;
    private Dao<RecipeStep, Long> recipeStepDao = null;
    private Dao<RecipeRateStatus, Long> recipeRateStatusDao = null;
    private Dao<BrewLog, Long> brewLogDao = null;
    private Dao<PurchaseLog, Long> purchaseLogDao = null;
    private Dao<BrewMultiplierPreference, Long> brewMultiplierPreferenceDao = null;
    private Dao<FavouriteRecipe, Long> favouriteRecipeDao = null;
    private Dao<RecipeLikeShareStatus, Long> recipeLikeShareStatusDao = null;
    private Dao<MigrateAuthenticationJobStatus, Long> migrateAuthenticationJobStatusDao = null;
    private Dao<Grinder, Long> grinderDao = null;
    private Dao<GrinderSetting, Long> grinderSettingDao = null;
    private Dao<DefaultRecipeHiddenStatus, Long> defaultRecipeHiddenStatusDao = null;
    private Dao<BrewMethodOrdering, Long> brewMethodOrderingDao = null;

    /**
     * Passing a null cursor factory keeps SQLite's default cursors.
     */
    public DatabaseHelper(final Context context) {
        super(context, "ormlite.db", null, DATABASE_VERSION);
    }

    /**
     * Lazy cache: the first call asks OrmLite for the DAO and later calls return the stored
     * instance. The same pattern holds for every getter below.
     */
    public Dao<RecipeRateStatus, Long> getRecipeRateStatusDao() throws SQLException {
        if (recipeRateStatusDao == null) {
            recipeRateStatusDao = getDao(RecipeRateStatus.class);
        }
        return recipeRateStatusDao;
    }

    public Dao<BrewLog, Long> getBrewLogDao() throws SQLException {
        if (brewLogDao == null) {
            brewLogDao = getDao(BrewLog.class);
        }
        return brewLogDao;
    }

    public Dao<BrewMethodOrdering, Long> getBrewMethodOrderingDao() throws SQLException {
        if (brewMethodOrderingDao == null) {
            brewMethodOrderingDao = getDao(BrewMethodOrdering.class);
        }
        return brewMethodOrderingDao;
    }

    /**
     * Close connection to database.
     */
    @Override
    public void close() {
        // Cleared before super.close() so a getter called after the close fetches a new DAO
        // instead of returning one from before it.
        recipeDao = null;
        recipeStepDao = null;
        brewLogDao = null;
        recipeRateStatusDao = null;
        favouriteRecipeDao = null;
        purchaseLogDao = null;
        brewMultiplierPreferenceDao = null;
        recipeLikeShareStatusDao = null;
        migrateAuthenticationJobStatusDao = null;
        grinderDao = null;
        grinderSettingDao = null;
        defaultRecipeHiddenStatusDao = null;
        brewMethodOrderingDao = null;
        super.close();
    }

    public Dao<BrewMultiplierPreference, Long> getBrewMultiplierPreferenceDao() throws SQLException {
        if (brewMultiplierPreferenceDao == null) {
            brewMultiplierPreferenceDao = getDao(BrewMultiplierPreference.class);
        }
        return brewMultiplierPreferenceDao;
    }

    public Dao<DefaultRecipeHiddenStatus, Long> getDefaultRecipeHiddenStatusDao() throws SQLException {
        if (defaultRecipeHiddenStatusDao == null) {
            defaultRecipeHiddenStatusDao = getDao(DefaultRecipeHiddenStatus.class);
        }
        return defaultRecipeHiddenStatusDao;
    }

    public Dao<Grinder, Long> getGrinderDao() throws SQLException {
        if (grinderDao == null) {
            grinderDao = getDao(Grinder.class);
        }
        return grinderDao;
    }

    public Dao<GrinderSetting, Long> getGrinderSettingDao() throws SQLException {
        if (grinderSettingDao == null) {
            grinderSettingDao = getDao(GrinderSetting.class);
        }
        return grinderSettingDao;
    }

    public Dao<PurchaseLog, Long> getPurchaseLogDao() throws SQLException {
        if (purchaseLogDao == null) {
            purchaseLogDao = getDao(PurchaseLog.class);
        }
        return purchaseLogDao;
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // All tables share one try. If one createTable throws, the tables after it are not created
        // and the error is logged and rethrown, so the database is not recorded at this version.
        try {
            TableUtils.createTable(connectionSource, RecipeLikeShareStatus.class);
            TableUtils.createTable(connectionSource, MigrateAuthenticationJobStatus.class);
            TableUtils.createTable(connectionSource, BrewLog.class);
            TableUtils.createTable(connectionSource, RecipeRateStatus.class);
            TableUtils.createTable(connectionSource, PurchaseLog.class);
            TableUtils.createTable(connectionSource, FavouriteRecipe.class);
            TableUtils.createTable(connectionSource, BrewMultiplierPreference.class);
            TableUtils.createTable(connectionSource, GrinderSetting.class);
            TableUtils.createTable(connectionSource, Grinder.class);
            TableUtils.createTable(connectionSource, DefaultRecipeHiddenStatus.class);
            TableUtils.createTable(connectionSource, BrewMethodOrdering.class);
        } catch (SQLException e) {
            BrewUtils.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          ConnectionSource connectionSource,
                          int oldVersion,
                          int newVersion) {
        // Steps 2 to 4 have no try of their own, so an exception there reaches this outer catch,
        // skips every later step and is only logged. The upgrade then returns normally and the new
        // version is recorded.
        try {
            // This compares newVersion rather than oldVersion, so it runs only on an upgrade that
            // ends at exactly 2. Going from 1 to 12 skips it, and step 4 creates the table
            // instead.
            if (newVersion == 2) {
                TableUtils.createTable(connectionSource, RecipeLikeShareStatus.class);
            }

            if (oldVersion < 3) {
                // Plain createTable throws if the table already exists; that exception goes to the
                // outer catch and the later steps do not run.
                TableUtils.createTable(connectionSource, MigrateAuthenticationJobStatus.class);
            }

            if (oldVersion < 4) {
                // The IfNotExists form makes this step harmless for installs where steps 2 and 3
                // already created these tables.
                TableUtils.createTableIfNotExists(connectionSource, RecipeLikeShareStatus.class);
                TableUtils.createTableIfNotExists(connectionSource, MigrateAuthenticationJobStatus.class);
            }

            // Each table has its own try, so a failure on one is logged and the other table and
            // the later steps still run.
            if (oldVersion < 5) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, BrewLog.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
                try {
                    TableUtils.createTableIfNotExists(connectionSource, RecipeRateStatus.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 6) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, PurchaseLog.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 7) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, FavouriteRecipe.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 8) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, BrewMultiplierPreference.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 9) {
                // GrinderSetting and Grinder share one try: if the first create throws, Grinder is
                // not attempted.
                try {
                    TableUtils.createTableIfNotExists(connectionSource, GrinderSetting.class);
                    TableUtils.createTableIfNotExists(connectionSource, Grinder.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 10) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, DefaultRecipeHiddenStatus.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            if (oldVersion < 11) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, BrewMethodOrdering.class);
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }

            // Adds three nullable columns to the existing brewlog table, so existing rows read
            // NULL for them. All three share one try: if the first ALTER fails, for example
            // because the column already exists, the other two are skipped. An upgrade from 11
            // runs only this step.
            if (oldVersion < 12) {
                try {
                    // Going through getBrewLogDao also caches that DAO during the upgrade, before
                    // any other caller asks for it.
                    getBrewLogDao().executeRaw("ALTER TABLE `brewlog` ADD COLUMN grindSizeMin DOUBLE PRECISION;");
                    getBrewLogDao().executeRaw("ALTER TABLE `brewlog` ADD COLUMN grindSizeMax DOUBLE PRECISION;");
                    getBrewLogDao().executeRaw("ALTER TABLE `brewlog` ADD COLUMN grinderName VARCHAR;");
                } catch (Exception ex) {
                    BrewUtils.logException(ex);
                }
            }
        } catch (Exception e) {
            BrewUtils.logException(e);
        }
    }

    public Dao<RecipeLikeShareStatus, Long> getRecipeLikeShareStatusDao() throws SQLException {
        if (recipeLikeShareStatusDao == null) {
            recipeLikeShareStatusDao = getDao(RecipeLikeShareStatus.class);
        }
        return recipeLikeShareStatusDao;
    }
}
