/*
 * Gathers profile figures in the background from the local brew log and the current user, then
 * writes them into ProfileFragment's views. doInBackground fills a ProfileStats with the
 * most-logged coffee type, the number of brew logs and the user uid; onPostExecute hides the
 * favourite-method and email rows when their values are missing and always shows the count. A null
 * result, from a detached fragment or a thrown error, leaves the views untouched.
 */
package com.pelbenor.zalrovan.fragments.profile;

import android.view.View;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;

import app.database.DatabaseHelper;
import app.edit.BaseActivityFragment;
import task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

public class ProfileStatsTask extends BackgroundTask<Void, ProfileStatsTask.ProfileStats, ProfileStatsTask.ProfileStats> {
    private final WeakReference<ProfileFragment> fragmentRef;

    ProfileStatsTask(ProfileFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Groups brew logs by coffeeType, orders the groups by count descending and reads the first
     * row as [type, count]; with no logs there is no row and null is returned. valueOf throws on a
     * name that is not a CoffeeType constant, which doInBackground catches.
     */
    private CoffeeType loadTopCoffeeType(DatabaseHelper preferences) throws SQLException {
        String[] array =
                preferences.getBrewLogDao().queryBuilder().selectRaw("coffeeType",  "COUNT(coffeeType)")
                        .orderByRaw("COUNT(coffeeType) desc")
                        .groupBy("coffeeType")
                        .queryRawFirst();
        if (array == null || array.length < 2) {
            return null;
        }
        return CoffeeType.valueOf(array[0]);
    }

    /**
     * Falls back to 0 on failure so a count error alone does not discard the other figures.
     */
    private long countBrews(DatabaseHelper preferences) {
        try {
            return preferences.getBrewLogDao().countOf();
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        return 0;
    }

    @Override
    protected ProfileStats doInBackground(Void... voids) {
        try {
            if (fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                ProfileStats stats = new ProfileStats();
                ProfileFragment fragment = fragmentRef.get();
                stats.topCoffeeType = loadTopCoffeeType(BaseActivityFragment.sDatabase);
                stats.brewCount = countBrews(BaseActivityFragment.sDatabase);
                // The uid is what fills the email row in onPostExecute; a blank uid hides that
                // row.
                stats.label = BrewUtils.getCurrentUserUid();
                return stats;
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ProfileStats result) {
        ProfileFragment fragment = fragmentRef.get();
        if (fragment != null && fragmentRef.get().isAdded() && result != null) {
            if (result.topCoffeeType == null) {
                fragment.binding.favouriteMethodContainer.setVisibility(View.GONE);
            } else {
                fragment.binding.favouriteMethodContainer.setVisibility(View.VISIBLE);
                fragment.binding.favouriteMethodTextView.setText(fragment.getString(result.topCoffeeType.getIconTextId()));
            }
            if (BrewUtils.isBlank(result.label)) {
                fragment.binding.emailContainer.setVisibility(View.GONE);
            } else {
                fragment.binding.emailContainer.setVisibility(View.VISIBLE);
                fragment.binding.loginEmailTextView.setText(result.label);
            }
            fragment.binding.brewCountTextView.setText(String.valueOf(result.brewCount));
        }
    }


    public static class ProfileStats {
        private long brewCount;
        private CoffeeType topCoffeeType;
        private String label;
    }
}
