/*
 * Shows a saved brew log so the user can change its note and star rating, then writes the log and
 * the recipe's running rating average back to the local database. After the view is created,
 * loadBrewLog() picks the log id and starts LoadBrewLogTask, which reads the log and its rate
 * status off the UI thread. onPostExecute() fills the form and starts a chain: loadFavourites()
 * queries Firestore, then calls loadRecipe(), which finds the recipe and shows the view-recipe
 * button. onSaveSelected() needs brewLog to be loaded, and its averaging depends on the rate the
 * log held before the edit.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.BrewSharedViewModel;

import app.binding.EditBrewLogBinding;
import app.edit.BaseActivityFragment;
import app.edit.BaseToolbarFragment;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.lang.ref.WeakReference;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

import task.BackgroundTask;

import androidx.navigation.Navigation;

public class EditBrewLogFragment extends BaseToolbarFragment<MainActivity> {
	private EditBrewLogBinding binding;
	private Recipe recipe;
	BrewSharedViewModel viewModel;
	/**
	 * A value of -1 means no id was found. LoadBrewLogTask only queries when the id is above -1,
	 * so the log stays null and the screen closes with an error toast.
	 */
	private long brewLogId = -1;
	private BrewLog brewLog;
	/**
	 * This is the aggregate rating row for the log's recipe id and coffee type. It stays null
	 * until LoadBrewLogTask finds one, and onSaveSelected() builds a new one if it is still null.
	 */
	private RecipeRateStatus rateStatus;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared element grows in with a 400 ms container transform that follows an arc path.
		setSharedElementEnterTransition(createEnterTransition());
		initViewModel();
		setHasOptionsMenu(true);
		
	}
	
	/**
	 * loadRecipe() calls this only after it has assigned a recipe, so a log with no matching
	 * recipe never gets the button made visible from here.
	 */
	private void updateRecipeViewVisibility() {
		binding.viewRecipeButton.setVisibility(
				recipe != null ? View.VISIBLE : View.GONE);
	}
	
	private MaterialContainerTransform createEnterTransition() {
		MaterialContainerTransform enterTransition = new MaterialContainerTransform();
		enterTransition.setDuration(400L);
		enterTransition.setPathMotion(new MaterialArcMotion());
		return enterTransition;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadBrewLog(savedInstanceState);
	}
	
	/**
	 * The query selects favourites documents for this device's user id and the log's coffee type.
	 * The result goes into the shared favouritesStore, where markFavourite() and openRecipeView()
	 * read it.
	 */
	private void loadFavourites() {
		BaseActivityFragment.sCloudDatabase.favouritesRef
				.whereEqualTo("userId", BrewUtils.getOrCreateUserId(activity))
				.whereEqualTo("coffeeType", brewLog.getCoffeeType())
				.get()
				.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
					@Override
					public void onComplete(Task<QuerySnapshot> task) {
						try {
							if (!task.isSuccessful()) {
								BrewUtils.handleFirestoreError(task.getException(), getContext());
							} else for (QueryDocumentSnapshot document : task.getResult()) {
								favouritesStore.setFavourites(document.toObject(FavouritesCol.class));
								if (!BrewUtils.isBlank(document.getId()))
									favouritesStore.getFavourites().setId(document.getId());
							}
							// These lines also run after a failed query, so the recipe lookup
							// still goes ahead when no favourites could be read.
							favouritesStore.setLoaded(true);
							loadRecipe();
						} catch (Throwable t) {
							BrewUtils.logException(t);
						}
					}
				});
		
	}
	
	private void loadRecipe() {
		// Default logs point at built-in recipes, so the match is made by id in the RecipeFactory
		// list with no network call. If no id matches, recipe stays null and the button stays
		// hidden.
		if (brewLog.isDefault()) {
			for (Recipe r : RecipeFactory.recipesForType(activity, brewLog.getCoffeeType())) {
				if (r.getId().equals(brewLog.getRecipeId())) {
					recipe = r;
					updateRecipeViewVisibility();
					return;
				}
			}
			return;
		}

		// Other logs look up the recipe in Firestore by id and by the coffee type's enum name.
		// Only the success listener is attached, so a failed query leaves recipe null.
		BaseActivityFragment.sCloudDatabase.recipeRef
				.whereEqualTo("id", brewLog.getRecipeId())
				.whereEqualTo("coffeeType", brewLog.getCoffeeType().name())
				.get()
				.addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
					@Override
					public void onSuccess(QuerySnapshot snapshots) {
						for (QueryDocumentSnapshot snapshot : snapshots) {
							recipe = snapshot.toObject(Recipe.class);
							markFavourite();
							// The recipe is kept only if the current user wrote it or it is
							// shared. Otherwise it is set back to null and the button visibility
							// is not touched.
							if (BrewUtils.getOrCreateUserId(getAppContext()).equals(recipe.getUserId()) || recipe.isShared()) {
								updateRecipeViewVisibility();
							} else {
								recipe = null;
							}
						}
					}
				});
	}
	
	private void onSaveClick(View v) {
		onSaveSelected();
	}
	
	private void onRecipeClick(View v) {
		openRecipeView();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		//Inflates the save menu
		inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setToolbarElevation(activity.appBarElevation);
	}
	
	private void setupListeners() {
		binding.rateRecipeViewLayout.saveRateButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				onSaveClick(v);
			}
		});
		
		binding.viewRecipeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onRecipeClick(v);
			}
		});
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The id is copied from the launching intent, not from the brewLogId field, and only when
		// that extra is present.
		if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("brewLogId")) {
			outState.putLong("brewLogId", activity.getIntent().getExtras().getLong("brewLogId"));
		}
		super.onSaveInstanceState(outState);
	}
	
	private void loadBrewLog(Bundle savedInstanceState) {
		try {
			if (activity.getIntent().getExtras() != null) {
				brewLogId = activity.getIntent().getExtras().getLong("brewLogId", -1);
				// The saved state is read only when the intent has extras but no usable brewLogId,
				// which getLong() reports as the -1 default.
				if (brewLogId == -1 && savedInstanceState != null) {
					brewLogId = savedInstanceState.getLong("brewLogId");
				}
			}
			// The task, given an empty argument array, is handed to BrewUtils.insertAll. The
			// database reads happen in the task and not here.
			BrewUtils.insertAll(new LoadBrewLogTask(this), new Void[0]);
		} catch (Throwable t) {
			// If anything fails before the task starts, the user sees an error toast and the
			// screen closes.
			BrewUtils.showErrorToast(activity);
			BrewUtils.logException(t);
			Navigation.findNavController(binding.getRoot()).navigateUp();
		}
	}

	/**
	 * The task holds the fragment only through a WeakReference, so a pending task does not keep a
	 * closed fragment reachable. Both phases return early if the fragment is gone or detached.
	 */
	private static class LoadBrewLogTask extends BackgroundTask<Void, Void, Void> {
		private final WeakReference<EditBrewLogFragment> weakFragment;
		
		private LoadBrewLogTask(EditBrewLogFragment fragment) {
			this.weakFragment = new WeakReference<>(fragment);
		}
		
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				if (weakFragment.get() == null || !weakFragment.get().isAdded())
					return null;
				EditBrewLogFragment fragment = weakFragment.get();
				if (fragment.brewLogId > -1)
					fragment.brewLog = BaseActivityFragment.sDatabase.getBrewLogDao().queryForId(fragment.brewLogId);
				// The rate status is looked up by the same recipe id and coffee type pair that
				// onSaveSelected() later writes back.
				if (fragment.brewLog != null)
					fragment.rateStatus = BaseActivityFragment.sDatabase.getRecipeRateStatusDao().queryBuilder().where()
							.eq("recipeId", fragment.brewLog.getRecipeId())
							.and()
							.eq("coffeeType", fragment.brewLog.getCoffeeType())
							.queryForFirst();
			} catch (Throwable t) {
				BrewUtils.logException(t);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void _void) {
			if (weakFragment.get() == null || !weakFragment.get().isAdded())
				return;
			EditBrewLogFragment fragment = weakFragment.get();
			// The brew log could not be loaded
			if (fragment.brewLog == null) {
				BrewUtils.showErrorToast(fragment.activity);
				BrewUtils.logMessage("Brew Log Bulunamadı sorunu editte");
				Navigation.findNavController(fragment.binding.getRoot()).navigateUp();
				return;
			}
			fragment.binding.rateRecipeViewLayout.brewNoteEditTextView.setText(fragment.brewLog.getBrewNote());
			// A rate of zero or below means the log was never rated. The bar then shows 0.5, and
			// onSaveSelected() treats a rate of 0 as a first rating.
			if (fragment.brewLog.getRate() <= 0) {
				fragment.binding.rateRecipeViewLayout.ratingBar.setRating(0.5f);
			} else {
				fragment.binding.rateRecipeViewLayout.ratingBar.setRating((float) fragment.brewLog.getRate());
			}
			// The chain goes on to favourites and then the recipe, so brewLog is always set before
			// those methods read its coffee type and recipe id.
			fragment.loadFavourites();
		}
	}
	
	private void initViewModel() {
		viewModel = new ViewModelProvider(requireActivity()).get(BrewSharedViewModel.class);
	}
	
	private void markFavourite() {
		// The flag is set on the first id that matches. It stays unchanged when the favourites or
		// their id list are missing.
		if (recipe != null && favouritesStore.getFavourites() != null && favouritesStore.getFavourites().getRecipeIds() != null) {
			for (String recipeId : favouritesStore.getFavourites().getRecipeIds()) {
				if (recipe.getId().equals(recipeId)) {
					recipe.setFavourite(true);
					return;
				}
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		binding = EditBrewLogBinding.inflate(inflater, container, false);
		setupListeners();
		// The layout's own save button is hidden; saving runs through this fragment's
		// onSaveSelected() override, which the toolbar's save item calls.
		binding.rateRecipeViewLayout.saveRateButton.setVisibility(View.GONE);
		return binding.getRoot();
	}
	
	public void openRecipeView() {
		try {
			// The coffee type goes to the activity field and to the intent extra. The recipe and
			// favourites are passed to the next screen through the activity-scoped
			// BrewSharedViewModel.
			activity.coffeeType = brewLog.getCoffeeType();
			activity.getIntent().putExtra("coffeeType", brewLog.getCoffeeType());
			viewModel.setRecipe(recipe);
			viewModel.setFavourites(favouritesStore.getFavourites());
			Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_edit_brew_log_fragment_to_nav_view_recipe_fragment);
		} catch (Throwable t) {
			BrewUtils.logException(t);
		}
	}
	
	@Override
	public void onSaveSelected() {
		try {
			// The average is changed by the difference between the new bar value and the old rate.
			// Example: with an average of 4 over 2 ratings and an unrated log set to 3, mod is 3,
			// the count becomes 3, and the average is (8 + 3) / 3 ≈ 3.67. Re-rating that log from
			// 3 to 5 gives mod 2, the count stays 3, and the average is (11 + 2) / 3 ≈ 4.33.
			double rate = brewLog.getRate();
			double mod = binding.rateRecipeViewLayout.ratingBar.getRating() - rate; //fark alınacak
			// With no rate status yet, one is started for the recipe and coffee type that holds
			// just this log's stored rating, if it has one.
			if (rateStatus == null) {
				rateStatus = new RecipeRateStatus();
				rateStatus.setRecipeId(brewLog.getRecipeId());
				rateStatus.setCoffeeType(brewLog.getCoffeeType());
				rateStatus.setRateAverage(rate);
				rateStatus.setTotalRateCount(rate > 0 ? 1 : 0);
			}
			int totalRates = rateStatus.getTotalRateCount();
			if (rate == 0)
				totalRates++; //İlk defa veriliyor
			// The total is rebuilt from the stored count, before the increment, so it covers only
			// the earlier ratings.
			double total = rateStatus.getRateAverage() * rateStatus.getTotalRateCount();
			double average = (total + mod) / totalRates;
			rateStatus.setRateAverage(average);
			rateStatus.setTotalRateCount(totalRates);
			
			brewLog.setBrewNote(binding.rateRecipeViewLayout.brewNoteEditTextView.getText().toString());
			brewLog.setRate(binding.rateRecipeViewLayout.ratingBar.getRating());
			// The brew log and the rate status are each created or updated. The screen then goes
			// to the brew log list, not back up the stack.
			BaseActivityFragment.sDatabase.getBrewLogDao().createOrUpdate(brewLog);
			BaseActivityFragment.sDatabase.getRecipeRateStatusDao().createOrUpdate(rateStatus);
			Toast.makeText(activity, R.string.rateSaved, Toast.LENGTH_LONG).show();
			BrewUtils.hideKeyboard(activity, binding.rateRecipeViewLayout.brewNoteEditTextView);
			Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_edit_brew_log_fragment_to_nav_brew_log_list_fragment);
		} catch (Throwable t) {
			// Any failure, including a brewLog that is still null, is logged and shown as an error
			// toast, and the user stays on the screen.
			BrewUtils.logException( t);
			BrewUtils.showErrorToast(activity);
		}
	}
	
}
