/*
 * Lets the user edit one brew amount, coffee or water, chosen by the pickerType extra, while the
 * other amount is shown beside it, and hands the result back to the calling activity.
 * readArguments takes the starting amounts from the activity intent and fixes a water-to-coffee
 * ratio from them. Each edit of the text field goes through onAmountChanged. While the persisted
 * linked flag is on, that method recomputes the other amount from the ratio. Saving checks both
 * amounts against fixed limits and, if they pass, sets RESULT_OK with the edited amount, plus the
 * other one when linked, and finishes the activity.
 */
package app.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import app.binding.FragmentCoffeeWaterAmountBinding;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.NumberPickerType;
import com.pelbenor.zalrovan.util.RoundingUtils;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountFragment extends Fragment {

  /**
   * Whether the two amounts move together. It is reloaded from the persisted ratio lock on every
   * onStart and written back by toggleLinked.
   */
  private boolean linked = false;
  /**
   * Water per unit of coffee, fixed once by calculateRatio from the starting amounts. Later edits
   * never change it, so linked edits keep that proportion.
   */
  private BigDecimal ratio;

  /**
   * Starting amounts from the intent extras. They are used only to fix the ratio and to prefill
   * the field.
   */
  private int initialWaterAmount;
  private double initialCoffeeAmount;

  /**
   * Current amounts: water in whole units, coffee passed through roundAmount. Both are checked in
   * submit even when only one is being edited.
   */
  private int waterAmount;
  private double coffeeAmount;

  private NumberPickerType pickerType;
  private FragmentCoffeeWaterAmountBinding binding;

  /**
   * Unit for the water amount shown in the side label. Coffee is always labeled in grams.
   */
  WeightVolumeUnit unit;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so that onOptionsItemSelected receives the save item.
    setHasOptionsMenu(true);
    unit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(getContext()));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentCoffeeWaterAmountBinding.inflate(inflater, container, false);
    // Both the link button and the link icon toggle the same flag.
    setClickListeners();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.save:
        submit();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void setClickListeners() {
    binding.linkButton.setOnClickListener(this::onLinkIconClicked);
    binding.linkImageView.setOnClickListener(this::onRatioClicked);
  }

  @Override
  public void onStart() {
    super.onStart();
    linked = loadLinked();
    // Set up from the intent extras on the first start only, so a return from the background keeps
    // what was typed.
    if (pickerType == null) {
      setupContent();
    }
  }

  /**
   * readArguments must run first, because applyPickerType and every update method read the
   * pickerType, ratio and amounts it sets. The watcher is added only after applyPickerType has put
   * the starting text in the field, so that prefill does not pass through onAmountChanged.
   */
  private void setupContent() {
    readArguments();
    applyPickerType();
    binding.amountEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Text that does not parse, including an emptied field, counts as 0. The amount then drops
        // to 0, and submit will refuse it with the minimum message.
        double parsedAmount = 0d;
        try {
          parsedAmount = Double.parseDouble(s.toString());
        } catch (Throwable throwable) {
          // Do nothing;
        }
        onAmountChanged(parsedAmount);
      }
    });
    updateLinkIcon();
    updateAmountLabel();
    updateRatioText();
  }

  /**
   * Example with ratio 16.67: 300 water gives 300 / 16.67 ≈ 17.996 before roundAmount.
   */
  private void updateCoffeeFromWater() {
    coffeeAmount = roundAmount(waterAmount / ratio.doubleValue());
  }

  /**
   * The int cast truncates rather than rounds. At ratio 16.67, 18.0 coffee gives 300.06 and so
   * 300, while 17.99 gives 299.89 and so 299.
   */
  private void updateWaterFromCoffee() {
    waterAmount = (int) (coffeeAmount * ratio.doubleValue());
  }

  /**
   * Checks run in a fixed order: coffee min, coffee max, water min, water max. Only the first
   * failure is shown. Both amounts are checked even when unlinked, in which case the other one is
   * still its starting value.
   */
  private void submit() {
    BrewUtils.hideKeyboard(getContext(), binding.amountEditText);
    if (!isCoffeeAboveMin()) {
      Toast.makeText(getActivity(), getMinCoffeeMessage(), Toast.LENGTH_LONG).show();
      return;
    }
    if (!isCoffeeWithinMax()) {
      Toast.makeText(getActivity(), getMaxCoffeeMessage(), Toast.LENGTH_LONG).show();
      return;
    }
    if (!isWaterAboveMin()) {
      Toast.makeText(getActivity(), getMinWaterMessage(), Toast.LENGTH_LONG).show();
      return;
    }
    if (!isWaterWithinMax()) {
      Toast.makeText(getActivity(), getMaxWaterMessage(), Toast.LENGTH_LONG).show();
      return;
    }

    // The result is set before finish so that the caller receives it.
    returnAmounts(waterAmount, coffeeAmount);
    requireActivity().finish();
  }

  private void updateLinkIcon() {
    if (!linked) {
      binding.linkImageView.setImageResource(R.drawable.ic_linked);
      ImageViewCompat.setImageTintList(binding.linkImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.my_main_text_color_v2)));
    }
    else {
      binding.linkImageView.setImageResource(R.drawable.ic_linked);
      ImageViewCompat.setImageTintList(binding.linkImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.my_icon_accent_color_v2)));
    }
    updateRatioText();
  }

  /**
   * Fills the side label with the amount that is not being edited: water with the configured unit
   * symbol when editing coffee, otherwise coffee in grams. The whole text takes the accent color
   * when linked and the divider color otherwise, which shows whether it follows the edit. Any
   * failure is logged and rethrown.
   */
  private void updateAmountLabel() {
    try {
      String lowerAmountText;
      if (pickerType == NumberPickerType.COFFEE) {
        lowerAmountText = waterAmount + unit.getDisplaySymbol(getContext()) + " ";
      }
      else {
        lowerAmountText = roundAmount(coffeeAmount) + WeightVolumeUnit.GRAM.getDisplaySymbol(getContext());
      }
      SpannableStringBuilder word = new SpannableStringBuilder(lowerAmountText);
      int start = lowerAmountText.indexOf(lowerAmountText);
      word.setSpan(new ForegroundColorSpan(getResources().getColor(linked ? R.color.my_icon_accent_color_v2 : getDividerColor())), start, start + lowerAmountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.versaTextView.setText(word);
      updateLabelColor();
    }
    catch (Throwable throwable) {
      BrewUtils.logUnexpectedState("updateLowerAmountText error" + throwable.getMessage());
      throw throwable;
    }
  }

  /**
   * Puts the ratio on the side of the amount being edited. With ratio 16.67, coffee mode reads "1
   * :  16.67" and water mode reads "16.67  :  1". doubleValue drops trailing zeros, so a ratio of
   * 10.00 shows as 10.0.
   */
  private void updateRatioText() {
    String ratioText = String.valueOf(ratio.doubleValue());
    if (pickerType == NumberPickerType.COFFEE) {
      binding.ratioTextView.setText(String.format("1  :  %s", ratioText));
    }
    else {
      binding.ratioTextView.setText(String.format("%s  :  1", ratioText));
    }
    if (linked) {
      binding.ratioTextView.setTextColor(getResources().getColor(R.color.my_icon_accent_color_v2));
    }
    else {
      binding.ratioTextView.setTextColor(getResources().getColor(getDividerColor()));
    }
  }

  private void updateLabelColor() {
    if (linked) {
      binding.versaTextViewHeader.setTextColor(getResources().getColor(R.color.my_main_text_color_v2));
    }
    else {
      binding.versaTextViewHeader.setTextColor(getResources().getColor(getDividerColor()));
    }
  }

  /**
   * Coffee input is rounded through roundAmount, while water input is truncated to an int, so
   * 250.9 becomes 250. The other amount is recomputed only when linked; unlinked, it keeps its
   * last value.
   */
  private void onAmountChanged(double amount) {
    if (pickerType == NumberPickerType.COFFEE) {
      coffeeAmount = roundAmount(amount);
      if (linked) {
        updateWaterFromCoffee();
      }
    }
    else {
      waterAmount = (int) amount;
      if (linked) {
        updateCoffeeFromWater();
      }
    }
    updateAmountLabel();
  }

  private void onLinkIconClicked(View view) {
    toggleLinked();
  }

  private void onRatioClicked(View view) {
    toggleLinked();
  }

  private double roundAmount(double toRound) {
    return RoundingUtils.roundHalfUp(toRound, 2);
  }

  /**
   * Limits checked by submit: coffee from 1.0 to 900.0 and water from 10 to 10800, both ends
   * inclusive. The defaults in readArguments sit exactly on the minimums.
   */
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

  /**
   * Each message puts the matching limit in place of the {0} placeholder of its string resource.
   * These numbers repeat the ones in the checks above.
   */
  private String getMaxCoffeeMessage() {
    return getString(R.string.max_coffee_amount_validation_message).replace("{0}", String.valueOf(900.0));
  }

  private String getMaxWaterMessage() {
    return getString(R.string.max_water_amount_validation_message).replace("{0}", String.valueOf(10800));
  }

  private String getMinCoffeeMessage() {
    return getString(R.string.min_coffee_amount_validation_message).replace("{0}", String.valueOf(1.0));
  }

  private String getMinWaterMessage() {
    return getString(R.string.min_water_amount_validation_message).replace("{0}", String.valueOf(10));
  }

  /**
   * The division keeps the scale of the water operand, 2, with half-even rounding: 250 water and
   * 15.0 coffee give 250.00 / 15.0 = 16.67. A coffee amount of 0 makes divide throw
   * ArithmeticException, which lands in the fallback below.
   */
  private BigDecimal calculateRatio() {
    try {
      return BigDecimal.valueOf(initialWaterAmount).setScale(2, RoundingMode.HALF_EVEN).divide(BigDecimal.valueOf(initialCoffeeAmount), RoundingMode.HALF_EVEN);
    }
    catch (ArithmeticException arithmeticException) {
      String message = String.format("initialWaterAmount : %d initialCoffeeAmount %f", initialWaterAmount, initialCoffeeAmount);
      BrewUtils.logMessage(message);
      BrewUtils.logUnexpectedState(arithmeticException.getMessage() + message);
      // Fall back to the default ratio of the minimum amounts, 10 / 1.0 = 10.00.
      return BigDecimal.valueOf(10).setScale(2, RoundingMode.HALF_EVEN);
    }
  }

  /**
   * Same parsing as the text watcher: anything that does not parse yields 0.
   */
  public double parseAmount(Editable text) {
    try {
      return Double.parseDouble(text.toString());
    }
    catch (Throwable e) {
      return 0;
    }
  }

  /**
   * Returns a color resource id, not a color, so callers pass it through getResources().getColor.
   */
  private int getDividerColor() {
    return R.color.my_divider_color_v2;
  }

  /**
   * Prefills the field with the starting amount of the picked type and swaps labels, icons and
   * tints between the two sides. Any type other than COFFEE is laid out as water.
   */
  private void applyPickerType() {
    if (pickerType == NumberPickerType.COFFEE) {
      binding.amountEditText.setText(String.valueOf(initialCoffeeAmount));
      binding.editTextLayout.setHint(getString(R.string.coffee));
      binding.versaTextViewHeader.setText(R.string.waterAmount);
      binding.versaTextView.setTextColor(getResources().getColor(R.color.my_water_ingredient_color_v2));

      binding.amountTypeImageView.setImageResource(R.drawable.ic_001_coffee_beans);
      binding.versaAmountTypeImageView.setImageResource(R.drawable.ic_004_drop_1);
      binding.amountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_stroke_color_v2)));
      binding.amountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_coffee_quarter_container_color_v2)));
      binding.versaAmountTypeContainerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_stroke_color_v2)));
      binding.versaAmountTypeContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.my_water_quarter_container_color_v2)));
    }
    else {
      binding.amountEditText.setText(String.valueOf(initialWaterAmount));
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
  }

  /**
   * Missing extras fall back to 10 water, 1.0 coffee and the COFFEE picker. Setting pickerType
   * here is what stops onStart from running setupContent a second time.
   */
  private void readArguments() {
    Intent intent = requireActivity().getIntent();
    if (intent.getExtras() == null) {
      // Start from an empty bundle so the defaults below apply.
      intent.putExtras(new Bundle());
    }
    if (intent.getExtras() != null) {
      initialWaterAmount = intent.getExtras().getInt("waterAmount", 10);
      initialCoffeeAmount = intent.getExtras().getDouble("coffeeAmount", 1.0);
      // The ratio is computed from the unrounded initialCoffeeAmount, while the edited coffee
      // amount starts out rounded.
      coffeeAmount = roundAmount(initialCoffeeAmount);
      waterAmount = initialWaterAmount;
      ratio = calculateRatio();
      String pickerTypeName = intent.getExtras().getString("pickerType", NumberPickerType.COFFEE.toString());
      pickerType = NumberPickerType.valueOf(pickerTypeName);
    }
  }

  /**
   * Water is returned when water is the edited type or the amounts are linked, and coffee
   * likewise. An unlinked edit therefore returns only its own amount.
   */
  private void returnAmounts(int waterAmount, double coffeeAmount) {
    Intent returnIntent = new Intent();
    if (isTypeEditable(NumberPickerType.WATER)) {
      returnIntent.putExtra("waterAmount", waterAmount);
    }
    if (isTypeEditable(NumberPickerType.COFFEE)) {
      returnIntent.putExtra("coffeeAmount", coffeeAmount);
    }
    requireActivity().setResult(Activity.RESULT_OK, returnIntent);
  }

  private boolean isTypeEditable(NumberPickerType pickerType) {
    return this.pickerType == pickerType || linked;
  }

  protected boolean loadLinked() {
    return BrewUtils.isRatioLocked(getContext());
  }

  /**
   * Persists the new flag, then re-runs onAmountChanged on the current text. Switching to linked
   * thus recalculates the other amount from the ratio at once.
   */
  public void toggleLinked() {
    linked = !linked;
    BrewUtils.setRatioLocked(getContext(), linked);
    updateLinkIcon();
    onAmountChanged(parseAmount(binding.amountEditText.getText()));
  }
}
