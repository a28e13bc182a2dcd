/*
 * Holds one user's favourite recipe ids for a coffee type and writes them to a Firestore
 * favourites collection. On first use, getFavourites creates an empty object stamped with the
 * coffee type and user id, unless setFavourites has supplied one. toggleFavourite flips a recipe's
 * flag and adds or removes its id, and each change to the id list is saved at once. The loaded
 * flag is only stored and returned for callers.
 */
package app.zalrovan.feature;

import android.content.Context;

import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import app.edit.BaseActivityFragment;

public class FavouritesStore
{
	private FavouritesCol favourites;
	private CoffeeType    coffeeType;
	private Context       context;
	private boolean       dirty;

	public FavouritesStore(Context context, CoffeeType coffeeType)
	{
		this.dirty = false;
		this.context = context;
		this.coffeeType = coffeeType;
	}

	protected void addRecipeId(String recipeId)
	{
		// An id already in the list is ignored and causes no write.
		if (!this.getFavourites().getRecipeIds().contains(recipeId))
		{
			this.getFavourites().getRecipeIds().add(recipeId);
			this.saveFavourites();
		}
	}

	public void removeRecipeId(String recipeId)
	{
		if (this.getFavourites().getRecipeIds().contains(recipeId))
		{
			this.getFavourites().getRecipeIds().remove(recipeId);
			this.saveFavourites();
		}
	}

	public FavouritesCol getFavourites()
	{
		if (favourites == null)
		{
			favourites = new FavouritesCol();
			favourites.setCoffeeType(this.coffeeType);
			favourites.setUserId(BrewUtils.getOrCreateUserId(this.context));
		}
		return favourites;
	}

	public boolean isLoaded()
	{
		return this.dirty;
	}

	public void toggleFavourite(Recipe recipe)
	{
		// Without a signed-in user nothing changes, not even the recipe flag, and an unauthorised
		// toast is shown.
		if (!AnonymousSignIn.isSignedIn(this.context))
		{
			BrewUtils.showUnauthorizedToast(this.context);
			return;
		}

		recipe.setFavourite(!recipe.isFavourite());

		if (recipe.isFavourite())
			this.addRecipeId(recipe.getId());
		else
			this.removeRecipeId(recipe.getId());
	}



	public void saveFavourites()
	{
		DocumentReference favRef;

		if (!BrewUtils.isBlank(this.getFavourites().getId()))
			favRef = BaseActivityFragment.sCloudDatabase.favouritesRef.document(this.getFavourites().getId());
		else
			favRef = BaseActivityFragment.sCloudDatabase.favouritesRef.document();

		this.getFavourites().setId(favRef.getId());
		// merge writes the object's fields without removing other fields of the document; the
		// write is started without waiting for or checking its result.
		favRef.set(this.getFavourites(), SetOptions.merge());
	}

	public void setLoaded(boolean dirty)
	{
		this.dirty = dirty;
	}

	public void setFavourites(FavouritesCol favourites)
	{
		this.favourites = favourites;
	}
}
