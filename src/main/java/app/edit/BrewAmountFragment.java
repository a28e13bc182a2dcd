/*
 * Lets the user set a brew's coffee or water amount, keeps the other in step through a fixed
 * water-to-coffee ratio, and returns both to the calling activity. On the first onStart it reads
 * the starting amounts, ratio, preset base and which ingredient is edited (pickerType) from the
 * activity intent. Edits come from the text field's watcher or from a tap on a preset in a
 * horizontal list. Both go through setAmount, which updates the edited amount, recomputes the
 * other, refreshes the secondary label and re-marks the matching preset. The save menu item checks
 * both amounts against fixed limits; if they pass, it sets RESULT_OK with the amounts and the
 * switch state and finishes the activity.
 */
package app.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.NumberPickerType;
import com.pelbenor.zalrovan.util.RoundingUtils;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import a3.RatioItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.binding.BrewAmountV2Binding;
import app.zalrovan.list.RatioAdapter;

public class BrewAmountFragment extends Fragment {

    WeightVolumeUnit unit;
    private List<RatioItem> ratios;
    private RatioAdapter adapter;
    /**
     * default* are the base for the preset multiples and initial* the amounts the caller passed;
     * water is in whole units, coffee is a double.
     */
    private int defaultWaterAmount, waterAmount, initialWaterAmount;
    private double defaultCoffeeAmount, coffeeAmount, initialCoffeeAmount;
    /**
     * Water per unit of coffee, fixed after readIntent; both directions of recalculation use it.
     */
    private BigDecimal ratio;
    private boolean keepPreference;
    private NumberPickerType pickerType;
    private BrewAmountV2Binding binding;

    private void scrollRatiosTo(int index) {
        binding.brewAmountListView.smoothScrollToPosition(index);
    }

    private void bindInfoClick() {
        binding.brewAdjustmentImageView.setOnClickListener(v -> this.onInfoClick(v));
    }

    /**
     * Order matters: readIntent sets pickerType, ratio and the amounts that the later steps read.
     * updateIngredientUi writes the field before the watcher is added, so that first write does
     * not call setAmount. This runs on the first onStart only, so the field keeps one watcher.
     */
    private void setupWatchers() {
        readIntent();
        setupRatios();
        updateIngredientUi();
        // Fires on every change, including updateAmountField's setText after a preset tap; that
        // pass parses back the value just written, so the amounts don't move.
        binding.amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text becomes 0, which the minimum checks reject on save.
                setAmount(parseAmount(s));
                scrollToSelected();
            }
        });
        updateLowerAmountText();
    }

    private void updateCoffeeFromWater() {
        // Example: water 250 at ratio 16 gives 15.625, which then goes through roundAmount.
        coffeeAmount = roundAmount(waterAmount / ratio.doubleValue());
    }

    private void updateWaterFromCoffee() {
        // Rounded to the nearest whole unit. Example: coffee 15.63 at ratio 16 gives 250.08, stored as 250.
        waterAmount = (int) Math.round(coffeeAmount * ratio.doubleValue());
    }

    private void updateAmountField() {
        if (isPickerType(NumberPickerType.COFFEE)) {
            // Coffee shows as a double such as 15.63 or 16.0, water as an integer with no decimal
            // point.
            binding.amountEditText.setText(String.valueOf(coffeeAmount));
        } else {
            binding.amountEditText.setText(String.valueOf(waterAmount));
        }
        // Keeps the cursor after the written value so typing continues at the end.
        binding.amountEditText.setSelection(binding.amountEditText.getText().length());
    }

    private void updateRatioSelection() {
        // Only rows whose selected flag changed are notified, so unaffected presets are not
        // rebound.
        for (int i = 0; i < ratios.size(); i++) {
            RatioItem item = ratios.get(i);
            boolean wasSelected = item.isSelected();
            // Exact double comparison, so a preset is selected only when the amount equals its
            // multiple rounded the same way as the amounts.
            boolean isSelected = roundAmount(item.getAmount()) == currentAmount();
            item.setSelected(isSelected);
            if (wasSelected != isSelected) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void validateAndSave() {
        BrewUtils.hideKeyboard(this.getContext(), binding.amountEditText);
        // The checks run coffee minimum, coffee maximum, water minimum, then water maximum, and
        // only the first failure is shown; coffee 0.5 with water 5 reports the coffee minimum.
        if (!isCoffeeAboveMin()) {
            Toast.makeText(getActivity(), getCoffeeMinMessage(), Toast.LENGTH_LONG).show();
        } else if (!isCoffeeWithinMax()) {
            Toast.makeText(getActivity(), getCoffeeMaxMessage(), Toast.LENGTH_LONG).show();
        } else if (!isWaterAboveMin()) {
            Toast.makeText(getActivity(), getWaterMinMessage(), Toast.LENGTH_LONG).show();
        } else if (!isWaterWithinMax()) {
            Toast.makeText(getActivity(), getWaterMaxMessage(), Toast.LENGTH_LONG).show();
        } else {
            // The result is set before finish so the calling activity receives it.
            returnResult(waterAmount, coffeeAmount);
            requireActivity().finish();
        }
    }

    private void scrollToSelected() {
        for (int i = 0; i < ratios.size(); i++) {
            RatioItem item = ratios.get(i);
            if (item.isSelected()) {
                final int index = i;
                // Posted to the main looper so the scroll runs after the current work, such as the
                // adapter update just made.
                new Handler(Looper.getMainLooper()).post(() -> scrollRatiosTo(index));
                break;
            }
        }
    }

    private void onRatioSelected(int index) {
        RatioItem item = ratios.get(index);
        setAmount(item.getAmount());
        updateAmountField();
    }

    private void setupRatios() {
        ratios = new ArrayList<RatioItem>();
        // Nine presets, multiples 1 to 9 of the default for the edited ingredient: a default
        // coffee of 15 gives 15, 30 and so on up to 135.
        for (int i = 1; i < 10; i++) {
            RatioItem item = new RatioItem(i, i * baseRatioAmount());
            ratios.add(item);
        }
        adapter = new RatioAdapter(requireActivity(), ratios, this::onRatioSelected);
        binding.brewAmountListView.setAdapter(adapter);
        binding.brewAmountListView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // Marks the preset that matches the starting amount, if any, before scrolling to it.
        updateRatioSelection();
        scrollToSelected();
    }

    private void updateLowerAmountText() {
        String value;
        try {
            if (pickerType == NumberPickerType.COFFEE) {
                // When coffee is edited, the label shows water in the user's unit; when water is
                // edited, it shows coffee in grams.
                value = waterAmount + unit.getDisplaySymbol(this.getContext()) + " ";
            } else {
                value = roundAmount(coffeeAmount) + WeightVolumeUnit.GRAM.getDisplaySymbol(this.getContext());
            }
            binding.versaTextView.setText(value);
        } catch (Throwable e) {
            // On failure the label keeps its previous text.
            BrewUtils.logUnexpectedState("updateLowerAmountText error" + e.getMessage());
        }
    }

    private void setAmount(double newAmount) {
        if (pickerType == NumberPickerType.COFFEE) {
            coffeeAmount = roundAmount(newAmount);
            updateWaterFromCoffee();
        } else {
            // The cast truncates: typing 250.9 stores 250.
            waterAmount = (int) newAmount;
            updateCoffeeFromWater();
        }
        updateLowerAmountText();
        updateRatioSelection();
    }

    private void readIntent() {
        Intent intent = requireActivity().getIntent();
        if (intent.getExtras() != null) {
            // Each missing key falls back to its default: 10 for water, 1.0 for coffee, false for
            // the switch.
            defaultWaterAmount = intent.getExtras().getInt("defaultWaterAmount", 10);
            defaultCoffeeAmount = intent.getExtras().getDouble("defaultCoffeeAmount", 1.0);
            initialWaterAmount = intent.getExtras().getInt("waterAmount", 10);
            initialCoffeeAmount = intent.getExtras().getDouble("coffeeAmount", 1.0);
            keepPreference = intent.getExtras().getBoolean("preferenceKept", false);
            // Only the stored coffee goes through roundAmount; the ratio below uses the unrounded
            // value.
            coffeeAmount = roundAmount(initialCoffeeAmount);
            waterAmount = initialWaterAmount;
            // The dividend has scale 16, and divide with a rounding mode keeps that scale, so
            // water 250 and coffee 15.63 give about 15.9949 rather than a whole number; a coffee
            // amount of 0 makes the divide throw ArithmeticException.
            ratio = BigDecimal.valueOf(waterAmount).setScale(16, RoundingMode.HALF_EVEN).divide(BigDecimal.valueOf(initialCoffeeAmount), RoundingMode.HALF_EVEN);
            // valueOf throws IllegalArgumentException if the string is not a NumberPickerType
            // constant name.
            pickerType = NumberPickerType.valueOf(intent.getExtras().getString("pickerType", NumberPickerType.COFFEE.toString()));
        }
    }

    private void returnResult(int waterAmount, double coffeeAmount) {
        Intent i = new Intent();
        i.putExtra("waterAmount", waterAmount);
        i.putExtra("coffeeAmount", coffeeAmount);
        // The kept-preference flag comes from the switch at save time, not from the intent.
        i.putExtra("preferenceKept", binding.keepWaterAmountSwitch.isChecked());
        requireActivity().setResult(Activity.RESULT_OK, i);
    }

    private double roundAmount(double amountToRound) {
        return RoundingUtils.roundHalfUp(amountToRound, 2);
    }

    private double currentAmount() {
        // Water is widened to double so it compares with the preset amounts.
        return pickerType == NumberPickerType.COFFEE ? coffeeAmount : waterAmount;
    }

    private double baseRatioAmount() {
        return pickerType == NumberPickerType.COFFEE ? defaultCoffeeAmount : defaultWaterAmount;
    }

    /**
     * The numbers in these messages repeat the limits in the four range checks below, so changing
     * a limit needs both edits.
     */
    private String getCoffeeMaxMessage() {
        return getString(R.string.max_coffee_amount_validation_message).replace("{0}", String.valueOf(900.0));
    }

    private String getWaterMaxMessage() {
        return getString(R.string.max_water_amount_validation_message).replace("{0}", String.valueOf(10800));
    }

    private String getCoffeeMinMessage() {
        return getString(R.string.min_coffee_amount_validation_message).replace("{0}", String.valueOf(1.0));
    }

    private String getWaterMinMessage() {
        return getString(R.string.min_water_amount_validation_message).replace("{0}", String.valueOf(10));
    }

    /**
     * Swaps which ingredient is the edited field and which is the secondary label, along with
     * their icons and tints.
     */
    private void updateIngredientUi() {
        if (pickerType == NumberPickerType.COFFEE) {
            binding.editTextLayout.setHint(getString(R.string.coffee));
            binding.versaTextViewHeader.setText(R.string.waterAmount);
            binding.versaTextView.setTextColor(getResources().getColor(R.color.my_water_ingredient_color_v2));
            binding.amountTypeImageView.setImageResource(R.drawable.ic_001_coffee_beans);
            binding.versaAmountTypeImageView.setImageResource(R.drawable.ic_004_drop_1);
            binding.amountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_stroke_color_v2)));
            binding.amountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_color_v2)));
            binding.versaAmountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_stroke_color_v2)));
            binding.versaAmountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_color_v2)));
        } else {
            binding.editTextLayout.setHint(getString(R.string.waterAmount));
            binding.versaTextViewHeader.setText(R.string.coffee);
            binding.versaTextView.setTextColor(getResources().getColor(R.color.my_coffee_ingredient_color_v2));
            binding.amountTypeImageView.setImageResource(R.drawable.ic_004_drop_1);
            binding.versaAmountTypeImageView.setImageResource(R.drawable.ic_001_coffee_beans);
            binding.amountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_stroke_color_v2)));
            binding.amountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_color_v2)));
            binding.versaAmountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_stroke_color_v2)));
            binding.versaAmountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_color_v2)));
        }
        updateAmountField();
        // The switch starts from the intent's preferenceKept value.
        binding.keepWaterAmountSwitch.setChecked(keepPreference);
    }

    private boolean isCoffeeWithinMax() {
        return coffeeAmount <= 900.0;
    }

    private boolean isWaterWithinMax() {
        return waterAmount <= 10800;
    }

    private boolean isCoffeeAboveMin() {
        return coffeeAmount >= 1.0;
    }

    private boolean isWaterAboveMin() {
        return waterAmount >= 10;
    }

    private boolean isPickerType(NumberPickerType pickerType) {
        return this.pickerType == pickerType;
    }

    private void onInfoClick(View view) {
        showInfoDialog();
    }

    /**
     * Any parse failure, including empty text, gives 0.0.
     */
    public double parseAmount(Editable text) {
        double amount = 0.0;
        try {
            amount = Double.parseDouble(text.toString());
        } catch (Throwable e) {
            amount = 0.0;
        }
        return amount;
    }

    public void showInfoDialog() {
        try {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.brew_amount_adjustment_message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } catch (Throwable e) {
            BrewUtils.showErrorToast(getActivity());
            BrewUtils.logException(e);
        }
    }

    // Events
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        unit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BrewAmountV2Binding.inflate(inflater, container, false);
        bindInfoClick();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.save) {
            validateAndSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ratios is assigned inside setupWatchers, so a non-null value means setup is done and a
        // later onStart, such as after the activity was stopped, skips it.
        if (ratios == null) {
            setupWatchers();
        }
    }
}
