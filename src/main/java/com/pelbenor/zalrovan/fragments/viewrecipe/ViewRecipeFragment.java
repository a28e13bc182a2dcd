/*
 * Displays a recipe taken from the shared BrewSharedViewModel: its amounts, ratio, temperature,
 * grind size, notes, hashtags, recent brew logs and step list. It also lets the user rescale the
 * water amount, mark the recipe as a favourite and start brewing. onCreate reads the preferred
 * heat and weight units. onCreateView inflates the view once, binds the listeners and the step
 * list, then runs loadRecipe, which fills missing values, records the base amounts and starts
 * loading the steps asynchronously. refreshRecipe handles the loaded steps: it hands recipe and
 * steps to recipeScaler and reapplies any saved water preference. brewMultiplier holds the current
 * scale factor, which recipeScaler receives and which onDestroy resets to one.
 */
package com.pelbenor.zalrovan.fragments.viewrecipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewRecipeFinalBinding;
import app.zalrovan.feature.BrewMultiplierStore;
import app.zalrovan.feature.RecipeScaler;
import app.zalrovan.list.RecipeStepAdapter;
import app.edit.BaseToolbarFragment;
import app.edit.BrewLogListFragment;
import app.edit.StringListFragment;

import com.pelbenor.zalrovan.EditTextActivity;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepWrapper;
import com.pelbenor.zalrovan.util.AdsDisplayType;
import com.pelbenor.zalrovan.util.AnimationFactory;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.DisplayType;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.NumberPickerType;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import decoration.ItemDividers;

import grinder.GrindSizeDescriber;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import multiplier.BrewMultiplier;

import androidx.navigation.Navigation;

import viewmodel.BrewSharedViewModel;

public class ViewRecipeFragment extends BaseToolbarFragment<MainActivity> {

    /**
     * Kept between onCreateView calls, so the view and loadRecipe are built only once per fragment
     * instance.
     */
    ViewRecipeFinalBinding binding;

    /**
     * Overwritten by loadRecipeFromViewModel, which can set it to null.
     */
    Recipe recipe = new Recipe();
    /**
     * The adapter and recipeScaler hold this same list, so it is changed in place and never
     * reassigned. refreshSteps then tells the adapter about the changes.
     */
    final ArrayList<RecipeStep> recipeSteps = new ArrayList<>();
    /**
     * Stays null when the view model has no recipe; startBrewing passes it on as the "isDefault"
     * extra.
     */
    Boolean isDefaultRecipe;

    BrewSharedViewModel viewModel;

    /**
     * Scale factor of the current water amount against the default water amount. applyWaterAmount
     * sets it; the display, recipeScaler and startBrewing read it.
     */
    private final BrewMultiplier brewMultiplier = new BrewMultiplier();
    private final RecipeScaler recipeScaler = new RecipeScaler();

    private GrindSizeDescriber grindSizeHelper;

    private MenuItem favouriteMenuItem;

    private RecipeStepAdapter stepAdapter;

    // Preferences
    private HeatUnit heatUnit;
    private WeightVolumeUnit weightVolumeUnit;
    /**
     * Created in refreshRecipe for the loaded recipe, so it stays null until the steps have
     * arrived.
     */
    private BrewMultiplierStore waterPreference;

    /**
     * A null recipe returns early and leaves the favourites and isDefaultRecipe untouched;
     * loadRecipe then treats this as an error.
     */
    private void loadRecipeFromViewModel() {
        recipe = viewModel.getRecipe();
        if (recipe == null) return;

        this.favouritesStore.setFavourites(viewModel.getFavourites());
        // The favourite flag is taken from the view model, not from the recipe object.
        this.recipe.setFavourite(viewModel.isFavourite());

        isDefaultRecipe = recipe.isDefault();
    }

    /**
     * Zero or negative amounts are replaced, but heat only when negative, so a heat of 0 is kept.
     * For example, coffee 0 becomes 16.0 and water -5 becomes 200.0.
     */
    private void fillMissingDefaults() {
        if (this.recipe == null) {
            BrewUtils.logMessage("VIEW POFF2 RECIPE NULL");
        }
        if (this.recipe.getCoffeeAmount() <= 0) {
            this.recipe.setCoffeeAmount(16.0);
        }
        if (this.recipe.getWaterAmount() <= 0) {
            this.recipe.setWaterAmount(200.0);
        }
        if (this.recipe.getHeatAmount() < 0) {
            this.recipe.setHeatAmount(92);
        }
        if (this.recipe.getCoffeeType() == null) {
            // A missing coffee type falls back to the host activity's current method, which the
            // name fallback below also uses.
            this.recipe.setCoffeeType(this.activity.coffeeType);
        }
        if (this.recipe.getGrindSize() == null) {
            this.recipe.setGrindSize(GrindSize.MEDIUM);
        }
        if (BrewUtils.isBlank(this.recipe.getName())) {
            this.recipe.setName(getString(this.activity.coffeeType.getIconTextId()));
        }

        // The temperature is converted from the recipe's stored unit to the preferred unit, and
        // that symbol is then stored, so the amount and the unit agree.
        HeatUnit recipeHeatUnit = HeatUnit.getSafeValueOf(this.recipe.getHeatUnit());
        this.recipe.setHeatAmount(
                BrewUtils.convertTemperature(recipeHeatUnit, this.heatUnit, this.recipe.getHeatAmount())
        );
        this.recipe.setHeatUnit(this.heatUnit.getSymbol());
    }

    /**
     * Runs after fillMissingDefaults, so the default amounts are always positive. They are the
     * base for the multiplier and the ratio.
     */
    private void saveRecipeDefaults() {
        if (this.recipe != null) {
            this.recipe.setDefaultCoffeeAmount(this.recipe.getCoffeeAmount());
            this.recipe.setDefaultWaterAmount(this.recipe.getWaterAmount());
        }
    }

    /**
     * The step amounts as loaded become the base that scaling works from.
     */
    private void saveStepDefaults() {
        if (this.recipeSteps == null) {
            BrewUtils.logUnexpectedState("Recipelistesi niye bos :/");
            return;
        }
        for (RecipeStep recipeStep : this.recipeSteps) {
            recipeStep.setDefaultAmount(recipeStep.getAmount());
        }
    }

    private String getMultiplierText() {
        BigDecimal multiplier = brewMultiplier.getValue();
        // Two decimals in the default locale, so 1.5 shows as "1.50x".
        return String.format("%.2f", multiplier) + "x";
    }

    private String getRatioText() {
        // Uses the default amounts, so the ratio does not change when the multiplier changes. For
        // example, water 250 and coffee 16 give 15.625, which rounds HALF_UP to 15.6. The coffee
        // amount is positive here, so the divisor is never zero.
        return BrewUtils.formatRatio(
                BigDecimal.valueOf(recipe.getDefaultWaterAmount()).divide(new BigDecimal(recipe.getDefaultCoffeeAmount()), 1, RoundingMode.HALF_UP).doubleValue()
        );
    }

    /**
     * Order matters here. Defaults are saved after fillMissingDefaults, and step loading runs
     * asynchronously, so persistBrewSession does nothing while recipeSteps is empty; refreshRecipe
     * repeats it once steps arrive. Any throwable is logged and shown as an error toast instead of
     * crashing the view.
     */
    private void loadRecipe(Bundle savedInstanceState) {
        try {
            // initialize grind size helper
            this.grindSizeHelper = new GrindSizeDescriber(this.activity);

            loadRecipeFromViewModel();
            // A recipe with a blank id is handled like a missing recipe: an error toast is shown
            // and the screen is left.
            if (this.recipe == null || BrewUtils.isBlank(this.recipe.getId())) {
                BrewUtils.logMessage("VIEWRECIPE HATASIPREPREPRE sonras\u0131 extralar null?" + (this.activity.getIntent().getExtras() == null) + " isDefault?" + isDefaultRecipe);
                BrewUtils.showErrorToast(getAppContext());
                this.navigateUp();
            } else {
                fillMissingDefaults();
                saveRecipeDefaults();
                persistBrewSession();

                // Shows the current multiplier before any steps exist.
                updateMultiplierDisplay();

                // Step loading is keyed by the recipe id and finishes outside this method.
                BrewUtils.insertAll(new RecipeStepsLoadTask(this), new String[]{this.recipe.getId()});

                updateFavouriteMenuItem();

                bindRecipeDetails();

                showHashTags();

                showRecentBrewLogs();
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.logMessage("VIEWRECIPE HATASI sonras\u0131 extralar null?" + (this.activity.getIntent().getExtras() == null) + " isDefault?" + isDefaultRecipe);
            BrewUtils.showErrorToastOnUiThread(this.activity.getApplicationContext(), this.activity);
        }
    }

    private void replaceChildFragment(Fragment childFragment, int containerId) {
        // Uses the child fragment manager, so the hashtag and brew log fragments are tied to this
        // fragment; commit is applied asynchronously.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.replace(containerId, childFragment);
        transaction.commit();
    }

    private void showHashTags() {
        try {
            // A null or empty hashtag list hides the container instead of adding a child.
            if (this.recipe.getHashTags() == null || this.recipe.getHashTags().isEmpty()) {
                binding.hashtagFragmentContainer.setVisibility(View.GONE);
                return;
            }

            StringListFragment fragment = new StringListFragment();
            fragment.addItems(this.recipe.getHashTags());

            replaceChildFragment(fragment, R.id.hashtagFragmentContainer);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void showRecentBrewLogs() {
        try {
            // The scrollByAmount callback lets the brew log list scroll this screen's outer
            // ScrollView.
            BrewLogListFragment fragment = new BrewLogListFragment(this.recipe.getId(), this::scrollByAmount);
            replaceChildFragment(fragment, R.id.recentBrewLogsFragmentContainer);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * The loading state lives only in the progress view's visibility. refreshSteps hides it, and
     * startBrewing and openAmountEditor are blocked until then.
     */
    private boolean isLoading() {
        return binding.loadingProgress.getVisibility() == View.VISIBLE;
    }

    private void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.fullScroll(View.FOCUS_UP);
        binding.scrollView.smoothScrollTo(0, 0);
    }

    private void onGrinderHelpClick(View view) {
        showGrinderDialog();
    }

    private void onRatioInfoClick(View view) {
        showRatioDialog();
    }

    private void notifyStepsChanged() {
        // Rebinds every visible row after scaling has changed the step amounts.
        this.stepAdapter.notifyItemRangeChanged(0, this.stepAdapter.getItemCount());
    }

    private void refreshSteps() {
        // Sends an insert notification when the adapter reports no items, otherwise a change over
        // the list's size; hiding the progress view afterwards ends the loading state.
        if (stepAdapter.getItemCount() == 0) {
            stepAdapter.notifyItemRangeInserted(0, this.recipeSteps.size());
        } else {
            stepAdapter.notifyItemRangeChanged(0, this.recipeSteps.size());
        }
        binding.loadingProgress.setVisibility(View.GONE);
    }

    private void updateGrinderInfo(String grindSizeInfo) {
        // Shows the describer's text when it is non-blank. Otherwise it shows the help icon, which
        // opens showGrinderDialog.
        if (!BrewUtils.isBlank(grindSizeInfo)) {
            binding.grindSizeClickCountTextView.setText(grindSizeInfo);
            binding.grindSizeClickCountTextView.setVisibility(View.VISIBLE);
            binding.grinderInfoImageView.setVisibility(View.GONE);
        } else {
            binding.grindSizeClickCountTextView.setVisibility(View.GONE);
            binding.grinderInfoImageView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshMainActivityMenu() {
        try {
            // Both references are checked before the interstitial is preloaded, and any failure is
            // only logged so onCreate carries on.
            if (this.activity != null && this.activity.mainController != null) {
                this.activity.mainController.loadInterstitial();
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void runThenScrollToStart(Runnable runnable) {
        runnable.run();
        // The runnable runs at once; the scroll to the top is posted so it happens after the
        // pending layout.
        binding.scrollView.post(this::scrollToTop);
        binding.scrollView.setHorizontalScrollBarEnabled(false);
    }

    private void bindClickListeners() {
        binding.grinderInfoImageView.setOnClickListener(this::onGrinderHelpClick);
        binding.ratioContainer.setOnClickListener(this::onRatioInfoClick);

        binding.startButton.setOnClickListener(this::onBrewClick);

        binding.coffeeAmountContainer.setOnClickListener(this::onCoffeeAmountClick);
        binding.waterAmountContainer.setOnClickListener(this::onWaterAmountClick);
    }

    private void updateFavouriteMenuItem() {
        // bindMenu and loadRecipe both call this, and whichever runs second applies the state; the
        // item is hidden for default recipes.
        if (this.favouriteMenuItem != null && this.recipe != null) {
            this.favouriteMenuItem.setVisible(!this.recipe.isDefault());
            this.favouriteMenuItem.setIcon(this.recipe.isFavourite()
                    ? R.drawable.ic_favorite_filled_white
                    : R.drawable.ic_favorite_empty);
        }
    }

    private void bindRecipeDetails() {
        bindAmounts();

        binding.ratioTextView.setText(getRatioText());
        binding.recipeText.setText(String.valueOf(recipe.getName()));

        // show notes
        if (!BrewUtils.isBlank(this.recipe.getNote())) {
            binding.notesEditTextView.setVisibility(View.VISIBLE);
            binding.notesEditTextView.setText(BrewUtils.isBlank(this.recipe.getNote()) ? "" : this.recipe.getNote());
        } else {
            binding.notesEditTextView.setVisibility(View.GONE);
        }

        // coffee type icon
        binding.includedMethodBinding.methodImageView.setImageResource(this.recipe.getCoffeeType().getIconId());
    }

    /**
     * Passes the recipe, favourite flag, steps, default flag and multiplier both as extras on the
     * activity intent and through the shared view model, then navigates to the run recipe screen.
     */
    private void startBrewing() {
        if (isLoading()) {
            Toast.makeText(getAppContext(), R.string.waitLoading, Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.getIntent().putExtra("recipe", this.recipe);
        this.activity.getIntent().putExtra("favourite", this.recipe.isFavourite());
        this.activity.getIntent().putExtra("recipeSteps", new RecipeStepWrapper(this.recipeSteps));
        // An empty step list is only logged; navigation still goes ahead.
        if (this.recipeSteps == null || this.recipeSteps.isEmpty()) {
            BrewUtils.logUnexpectedState("Damn it I have just sent empty recipeStepList");
        }
        this.activity.getIntent().putExtra("isDefault", this.isDefaultRecipe);
        this.activity.getIntent().putExtra("multiplier", this.brewMultiplier.getValue());

        viewModel.setRecipe(recipe);
        viewModel.setFavourite(this.recipe.isFavourite());
        viewModel.setRecipeSteps(new RecipeStepWrapper(this.recipeSteps));

        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_view_recipe_fragment_to_nav_run_recipe_fragmentX, null, null);
    }

    private void onWaterAmountResult(int multiplierWaterAmount, boolean isPreferenceKept) {
        // A kept preference saves the chosen water amount for this recipe; otherwise any saved
        // amount is deleted before the new amount is applied.
        if (isPreferenceKept) {
            waterPreference.savePreference(multiplierWaterAmount);
        } else {
            waterPreference.deletePreference();
        }
        applyWaterAmount(multiplierWaterAmount, isPreferenceKept);
        runThenScrollToStart(this::notifyStepsChanged);
    }

    /**
     * Registered in a field initialiser so registration happens before the fragment is started, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent intent = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Only RESULT_OK results that carry both extras are applied; anything else, such
                // as a cancel, changes nothing.
                if (intent.getExtras() != null && intent.hasExtra("waterAmount") && intent.hasExtra("preferenceKept")) {
                    onWaterAmountResult(intent.getIntExtra("waterAmount", 0), intent.getBooleanExtra("preferenceKept", false));
                }
            }
        }
    });

    private void scrollByAmount(Integer scrollAmount) {
        binding.scrollView.scrollBy(0, scrollAmount);
    }

    private void setupStepList() {
        // The adapter is built in VIEW mode with every callback set to null.
        this.stepAdapter = new RecipeStepAdapter(
                this.activity,
                this.recipeSteps,
                null, null, null, null, null,
                DisplayType.VIEW, this.activity.coffeeType
        );
        binding.processListView.setAdapter(stepAdapter);
        // Nested scrolling is off so the list scrolls together with the outer ScrollView.
        binding.processListView.setNestedScrollingEnabled(false);

        binding.processListView.setLayoutManager(new WrapContentLinearLayoutManager(this.activity));
        binding.processListView.addItemDecoration(ItemDividers.create(this.activity, 1, R.drawable.recycler_view_divider_v2));
    }

    private void initViewModel() {
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(BrewSharedViewModel.class);
    }

    private void bindAmounts() {
        // Coffee always shows the gram symbol, while water uses the preferred unit; both use two
        // decimals in the default locale.
        binding.coffeeAmountTextView.setText(
                String.format("%.2f", this.recipe.getCoffeeAmount()) +
                        WeightVolumeUnit.GRAM.getDisplaySymbol(this.activity)
        );
        binding.waterAmountTextView.setText(
                String.format("%.2f", this.recipe.getWaterAmount()) +
                        weightVolumeUnit.getDisplaySymbol(this.activity)
        );
        binding.tempAmountTextView.setText(
                String.valueOf(this.recipe.getHeatAmount()) +
                        this.heatUnit.getDisplaySymbol()
        );

        binding.grindSizeAmountTextView.setText(
                BrewUtils.getGrindSizeLabel(getResources(), this.recipe.getGrindSize())
        );

        setupGrindSize();
    }

    private void applyWaterAmount(int multiplierWaterAmount, boolean isMultiplierOn) {
        // Negative amounts are ignored. Otherwise multiplier = new water / default water, to 16
        // places; for example 300 over a default of 200 gives 1.5. Any arithmetic failure is
        // logged.
        if (multiplierWaterAmount < 0) {
            return;
        }
        try {
            BigDecimal multiplier = new BigDecimal(multiplierWaterAmount)
                    .divide(new BigDecimal(this.recipe.getDefaultWaterAmount())
                            , 16, RoundingMode.HALF_UP);
            this.brewMultiplier.setValue(multiplier);
            // updateMultiplierDisplay passes the new value to recipeScaler before bindAmounts
            // rereads the recipe's amounts.
            updateMultiplierDisplay();
            bindAmounts();
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void setupGrindSize() {
        // describe reports its result through the callback rather than by returning it.
        this.grindSizeHelper.describe(this.recipe.getGrindSize(), this::updateGrinderInfo);
    }

    private void updateMultiplierDisplay() {
        final BigDecimal multiplier = this.brewMultiplier.getValue();

        // The accent colour marks any multiplier that is not exactly 1.
        int color = multiplier.doubleValue() != 1D
                ? this.getResources().getColor(R.color.my_icon_accent_color_v2)
                : this.getResources().getColor(R.color.my_main_text_color_v2);

        binding.multiplierCurrentValueText.setText(getMultiplierText());
        binding.multiplierCurrentValueText.setTextColor(color);

        this.recipeScaler.updateRatio(this.brewMultiplier.getValue());
    }

    private void showDuration() {
        if (recipe != null) {
            // Called from refreshRecipe, so the total time appears only once the steps have
            // arrived.
            binding.totalTimeText.setText(BrewUtils.formatSeconds(recipe.getTotalDuration()));
            binding.totalTimeText.setVisibility(View.VISIBLE);
            binding.totalTimerIconView.setVisibility(View.VISIBLE);
        }
    }

    private void updateAeroPressInvert() {
        try {
            // Applies only to AeroPress. The text defaults to upright; the first INVERT step
            // switches it to inverted and rotates the method icon 180 degrees over 500 ms, and
            // break keeps this to a single rotation.
            if (this.activity.coffeeType != CoffeeType.AEROPRESS) {
                return;
            }
            binding.invertInfoText.setVisibility(View.VISIBLE);
            binding.invertInfoText.setText(R.string.upright);

            for (RecipeStep recipeStep : recipeSteps) {
                if (recipeStep.getRecipeStepType() == RecipeStepType.INVERT) {
                    binding.invertInfoText.setText(R.string.inverted);

                    BrewUtils.animateRotation(0f, 180f, 500, binding.includedMethodBinding.methodImageView);
                    break;
                }
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void persistBrewSession() {
        // Does nothing until both the recipe and its steps are present, then hands both to
        // recipeScaler together with the current multiplier.
        if (recipe != null && !recipeSteps.isEmpty()) {
            this.recipeScaler.setRecipe(recipe);
            this.recipeScaler.setSteps(recipeSteps);
            this.recipeScaler.updateRatio(this.brewMultiplier.getValue());
        }
    }

    public void showGrinderDialog() {
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.addGrinderDialog)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } catch (Throwable t) {
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(t);
        }
    }

    public void openAmountEditor(NumberPickerType pickerType) {
        // Blocked while loading, which also keeps waterPreference from being used before
        // refreshRecipe creates it.
        if (isLoading()) {
            Toast.makeText(getAppContext(), R.string.waitLoading, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.ADJUST_BREW_AMOUNT.toString());
        intent.putExtra("pickerType", pickerType.toString());
        intent.putExtra("coffeeAmount", this.recipe.getCoffeeAmount());
        // Water amounts are sent as ints, so a value such as 250.7 is truncated to 250.
        intent.putExtra("waterAmount", (int) this.recipe.getWaterAmount());
        intent.putExtra("defaultCoffeeAmount", this.recipe.getDefaultCoffeeAmount());
        intent.putExtra("defaultWaterAmount", (int) this.recipe.getDefaultWaterAmount());
        intent.putExtra("preferenceKept", waterPreference.hasPreference());

        editTextLauncher.launch(intent);
    }

    public void navigateUp() {
        // The extra is removed from the activity's intent, which outlives this fragment, before
        // the toolbar elevation is reset and the screen navigates up.
        if (this.activity.getIntent().getExtras() != null && this.activity.getIntent().getExtras().containsKey("launcherFragmentName")) {
            this.activity.getIntent().removeExtra("launcherFragmentName");
        }
        this.setToolbarElevation(0);

        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    public void bindMenu(Menu menu) {
        this.favouriteMenuItem = menu.findItem(R.id.markFavourite);
        updateFavouriteMenuItem();
    }

    public void showRatioDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);

            String adjustAmountCurrentValueText = getString(R.string.adjustAmountCurrentValue).replace("{0}", getMultiplierText());

            alertDialogBuilder
                    .setMessage(getString(R.string.waterCoffeeRatioMessage).replace("{0}", getRatioText())
                            + "\n"
                            + adjustAmountCurrentValueText
                    )
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } catch (Throwable t) {
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(t);
        }
    }

    public void onBrewClick(View v) {
        // Loading is captured before startBrewing, which only shows a toast while loading; in that
        // case neither the run count nor the interstitial is touched.
        boolean loading = isLoading();
        this.startBrewing();
        if (loading) {
            return;
        }
        BrewUtils.incrementRecipeRunCount(getAppContext());
        this.activity.mainController.showInterstitial(AdsDisplayType.PRE_BREW);
    }

    @Override
    public void onMarkFavouriteSelected(MenuItem item) {
        try {
            // The icon is read back from the recipe after the toggle, so it reflects whatever
            // state the store left.
            this.favouritesStore.toggleFavourite(recipe);
            item.setIcon(this.recipe.isFavourite()
                    ? R.drawable.ic_favorite_filled_white
                    : R.drawable.ic_favorite_empty);
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(getAppContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSharedElementEnterTransition(AnimationFactory.createDefaultAnimator());
        setExitTransition(AnimationFactory.createDefaultTween());

        initViewModel();
        refreshMainActivityMenu();

        // The units are read once here, because fillMissingDefaults and bindAmounts need them
        // before onCreateView runs.
        heatUnit = HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(activity));
        weightVolumeUnit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_generic_mark_fav, menu);
        this.bindMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Return binding if it exists
        if (this.binding != null) {
            // An existing binding is returned unchanged, so returning to this fragment does not
            // reload the recipe.
            return this.binding.getRoot();
        }

        binding = ViewRecipeFinalBinding.inflate(inflater, container, false);

        this.bindClickListeners();
        // The step adapter must exist before loadRecipe starts step loading, because refreshSteps
        // uses it.
        this.setupStepList();
        this.loadRecipe(savedInstanceState);


        setToolbarElevation(activity.appBarElevation);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        try {
            // reset ratio
            recipeScaler.updateRatio(BigDecimal.ONE);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button takes the same path as navigateUp, including the cleanup of
        // the intent extra.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onCoffeeAmountClick(View v) {
        this.openAmountEditor(NumberPickerType.COFFEE);
    }

    public void onWaterAmountClick(View view) {
        this.openAmountEditor(NumberPickerType.WATER);
    }


    void refreshRecipe() {
        // Step defaults are recorded before persistBrewSession, so the base amounts are the ones
        // as loaded. A saved preference is then reapplied; for example, a saved 300 against a
        // default of 200 scales to 1.5.
        saveStepDefaults();
        persistBrewSession();
        showDuration();
        updateAeroPressInvert();

        runThenScrollToStart(this::refreshSteps);
        waterPreference = new BrewMultiplierStore(this.recipe, getAppContext());
        if (waterPreference.hasPreference()) {
            applyWaterAmount((int) waterPreference.getAmount(), true);
        }
    }
}
