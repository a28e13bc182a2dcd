/*
 * Reads the navigation arguments of a step-selection screen out of a Bundle into a map and exposes
 * them through typed getters, with equals, hashCode and toString over the same six values.
 * fromBundle is the only way to build an instance, since the constructor is private, and it puts
 * every key in the map. recipeStepType and coffeeType must be present and non-null, and recipe
 * must be present but may be null. step, position and waterAmount default to null, -1 and 0. A
 * missing required argument, or a null recipeStepType or coffeeType, throws
 * IllegalArgumentException.
 */
package app.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.io.Serializable;
import java.util.HashMap;

public class EditStepSelectionFragmentArgs {

  /**
   * Raw map from argument name to value. fromBundle fills every key, so the int getters can unbox
   * without a null check.
   */
  private final HashMap values = new HashMap();

  private EditStepSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EditStepSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditStepSelectionFragmentArgs result = new EditStepSelectionFragmentArgs();
    // Lets the bundle unmarshal the app's own Recipe, RecipeStep and enum classes using this
    // class's loader.
    bundle.setClassLoader(EditStepSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recipeStepType")) {
      // This tests the declared type, not the value, so it gives the same result on every call. It
      // throws only if the type is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(RecipeStepType.class) &&
        !Serializable.class.isAssignableFrom(RecipeStepType.class)) {
        throw new UnsupportedOperationException(RecipeStepType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RecipeStepType recipeStepType = ((RecipeStepType) bundle.get("recipeStepType"));
      if (recipeStepType == null) {
        throw new IllegalArgumentException("Argument \"recipeStepType\" is marked as non-null but was passed a null value.");
      }
      result.values.put("recipeStepType", recipeStepType);
    } else {
      throw new IllegalArgumentException("Required argument \"recipeStepType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("coffeeType")) {
      if (!Parcelable.class.isAssignableFrom(CoffeeType.class) &&
        !Serializable.class.isAssignableFrom(CoffeeType.class)) {
        throw new UnsupportedOperationException(CoffeeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CoffeeType coffeeType = ((CoffeeType) bundle.get("coffeeType"));
      if (coffeeType == null) {
        throw new IllegalArgumentException("Argument \"coffeeType\" is marked as non-null but was passed a null value.");
      }
      result.values.put("coffeeType", coffeeType);
    } else {
      throw new IllegalArgumentException("Required argument \"coffeeType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("step")) {
      if (!Parcelable.class.isAssignableFrom(RecipeStep.class) &&
        !Serializable.class.isAssignableFrom(RecipeStep.class)) {
        throw new UnsupportedOperationException(RecipeStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RecipeStep step = ((RecipeStep) bundle.get("step"));
      result.values.put("step", step);
    } else {
      result.values.put("step", null);
    }
    if (bundle.containsKey("recipe")) {
      if (!Parcelable.class.isAssignableFrom(Recipe.class) &&
        !Serializable.class.isAssignableFrom(Recipe.class)) {
        throw new UnsupportedOperationException(Recipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike the two arguments above, a recipe that is present but null is accepted.
      Recipe recipe = ((Recipe) bundle.get("recipe"));
      result.values.put("recipe", recipe);
    } else {
      throw new IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      // Bundle.getInt returns 0 when the key holds a value that is not an int.
      position = bundle.getInt("position");
      result.values.put("position", position);
    } else {
      result.values.put("position", -1);
    }
    if (bundle.containsKey("waterAmount")) {
      int waterAmount;
      waterAmount = bundle.getInt("waterAmount");
      result.values.put("waterAmount", waterAmount);
    } else {
      result.values.put("waterAmount", 0);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CoffeeType getCoffeeType() {
    return (CoffeeType) values.get("coffeeType");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) values.get("position");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Recipe getRecipe() {
    return (Recipe) values.get("recipe");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RecipeStepType getRecipeStepType() {
    return (RecipeStepType) values.get("recipeStepType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditStepSelectionFragmentArgs that = (EditStepSelectionFragmentArgs) object;
    // fromBundle fills every key, so these containsKey comparisons always match for the instances
    // it builds, and equality comes down to the value checks.
    if (values.containsKey("recipeStepType") != that.values.containsKey("recipeStepType")) {
      return false;
    }
    if (getRecipeStepType() != null ? !getRecipeStepType().equals(that.getRecipeStepType()) : that.getRecipeStepType() != null) {
      return false;
    }
    if (values.containsKey("coffeeType") != that.values.containsKey("coffeeType")) {
      return false;
    }
    if (getCoffeeType() != null ? !getCoffeeType().equals(that.getCoffeeType()) : that.getCoffeeType() != null) {
      return false;
    }
    if (values.containsKey("step") != that.values.containsKey("step")) {
      return false;
    }
    if (getStep() != null ? !getStep().equals(that.getStep()) : that.getStep() != null) {
      return false;
    }
    if (values.containsKey("recipe") != that.values.containsKey("recipe")) {
      return false;
    }
    if (getRecipe() != null ? !getRecipe().equals(that.getRecipe()) : that.getRecipe() != null) {
      return false;
    }
    if (values.containsKey("position") != that.values.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (values.containsKey("waterAmount") != that.values.containsKey("waterAmount")) {
      return false;
    }
    if (getWaterAmount() != that.getWaterAmount()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RecipeStep getStep() {
    return (RecipeStep) values.get("step");
  }

  @SuppressWarnings("unchecked")
  public int getWaterAmount() {
    return (int) values.get("waterAmount");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the same fields that equals compares, using a multiplier of 31 and counting null as
    // 0, so equal args hash equally.
    result = 31 * result + (getRecipeStepType() != null ? getRecipeStepType().hashCode() : 0);
    result = 31 * result + (getCoffeeType() != null ? getCoffeeType().hashCode() : 0);
    result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
    result = 31 * result + (getRecipe() != null ? getRecipe().hashCode() : 0);
    result = 31 * result + getPosition();
    result = 31 * result + getWaterAmount();
    return result;
  }

  @Override
  public String toString() {
    return "EditStepSelectionFragmentArgs{"
        + "recipeStepType=" + getRecipeStepType()
        + ", coffeeType=" + getCoffeeType()
        + ", step=" + getStep()
        + ", recipe=" + getRecipe()
        + ", position=" + getPosition()
        + ", waterAmount=" + getWaterAmount()
        + "}";
  }
}
