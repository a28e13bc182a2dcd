/*
 * Keeps one saved brew multiplier amount per coffee type of a recipe in the local ORMLite
 * database. The constructor loads the first matching row into a cached field, and hasPreference
 * and getAmount read that cache. savePreference writes the cache back with createOrUpdate.
 * deletePreference removes every row of the coffee type and reloads the cache, which then becomes
 * null. Database errors are logged and swallowed, so callers see a missing preference or an
 * unchanged store instead of an exception.
 */
package app.zalrovan.feature;

import android.content.Context;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.BrewMultiplierPreference;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import app.edit.BaseActivityFragment;

public class BrewMultiplierStore
{
	private Recipe                    recipe;
	private Context                   context;
	private BrewMultiplierPreference  preference;

	public BrewMultiplierStore(Recipe recipe, Context context)
	{
		this.recipe = recipe;
		this.context = context;
		this.refreshPreference();
	}

	private BrewMultiplierPreference loadPreference()
	{
		try
		{
			// Only the first row whose coffeeType matches is returned; a lookup error yields null,
			// the same as no row.
			Dao<BrewMultiplierPreference, Long> preferences = BaseActivityFragment.getDatabase(this.context).getBrewMultiplierPreferenceDao();
			return preferences.queryBuilder()
			                  .where()
			                  .eq("coffeeType", this.recipe.getCoffeeType())
			                  .queryForFirst();
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
		return null;
	}

	private void refreshPreference()
	{
		this.preference = loadPreference();
	}

	public void deletePreference()
	{
		try
		{
			Dao<BrewMultiplierPreference, Long> preferences = BaseActivityFragment.getDatabase(this.context).getBrewMultiplierPreferenceDao();
			DeleteBuilder<BrewMultiplierPreference, Long> deleteBuilder = preferences.deleteBuilder();
			deleteBuilder.where()
			             .eq("coffeeType", this.recipe.getCoffeeType());
			// Removes all rows for the coffee type whatever their sub-type, then re-queries so the
			// cache matches the table.
			deleteBuilder.delete();
			this.refreshPreference();
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}

	}

	public boolean hasPreference()
	{
		return this.preference != null;
	}

	public double getAmount()
	{
		if (this.preference != null)
			return this.preference.getAmount();
		// 0 when nothing is saved; hasPreference tells that apart from a saved zero.
		return 0;
	}

	public void savePreference(double amount)
	{
		try
		{
			// Reuses the cached row when present, so createOrUpdate updates it by its id instead
			// of inserting another row for the coffee type.
			if (this.preference == null)
				this.preference = new BrewMultiplierPreference();

			this.preference.setCoffeeType(this.recipe.getCoffeeType());
			// The sub-type is stored, but lookup and delete match on coffee type alone.
			this.preference.setSubCoffeeType(this.recipe.getSubType());
			this.preference.setAmount(amount);


			Dao<BrewMultiplierPreference, Long> preferences = BaseActivityFragment.getDatabase(this.context).getBrewMultiplierPreferenceDao();
			preferences.createOrUpdate(this.preference);
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
	}
}
