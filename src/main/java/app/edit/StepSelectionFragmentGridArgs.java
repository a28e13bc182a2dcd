/*
 * Typed holder for the navigation arguments of a step selection grid screen, read out of a Bundle.
 * fromBundle is the only way to build an instance. It validates each key and copies it into a
 * private map, filling defaults for the optional ones. The getters cast the stored values back,
 * and equals, hashCode and toString all read through those getters, so they cover the same five
 * arguments.
 */
package app.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.CoffeeType;

import java.io.Serializable;
import java.util.HashMap;

public class StepSelectionFragmentGridArgs {
    /**
     * Raw map keyed by argument name; fromBundle always puts all five keys, and the getters rely
     * on that.
     */
    private final HashMap values = new HashMap();

    private StepSelectionFragmentGridArgs() {
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public static StepSelectionFragmentGridArgs fromBundle(@NonNull Bundle bundle) {
        StepSelectionFragmentGridArgs result = new StepSelectionFragmentGridArgs();
        // Sets the class loader so custom Parcelable or Serializable values can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(StepSelectionFragmentGridArgs.class.getClassLoader());
        if (bundle.containsKey("coffeeType")) {
            CoffeeType coffeeType;
            // Throws UnsupportedOperationException if CoffeeType implements neither interface; the
            // same guard repeats for step and recipe.
            if (!Parcelable.class.isAssignableFrom(CoffeeType.class) && !Serializable.class.isAssignableFrom(CoffeeType.class)) {
                throw new UnsupportedOperationException(CoffeeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            coffeeType = (CoffeeType) bundle.get("coffeeType");

            if (coffeeType == null) {
                throw new IllegalArgumentException("Argument \"coffeeType\" is marked as non-null but was passed a null value.");
            }
            result.values.put("coffeeType", coffeeType);
        } else {
            throw new IllegalArgumentException("Required argument \"coffeeType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("step")) {
            RecipeStep step;
            if (!Parcelable.class.isAssignableFrom(RecipeStep.class) && !Serializable.class.isAssignableFrom(RecipeStep.class)) {
                throw new UnsupportedOperationException(RecipeStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            step = (RecipeStep) bundle.get("step");

            result.values.put("step", step);
        } else {
            result.values.put("step", null);
        }
        if (bundle.containsKey("recipe")) {
            Recipe recipe;
            if (!Parcelable.class.isAssignableFrom(Recipe.class) && !Serializable.class.isAssignableFrom(Recipe.class)) {
                throw new UnsupportedOperationException(Recipe.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            recipe = (Recipe) bundle.get("recipe");

            result.values.put("recipe", recipe);
        } else {
            throw new IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("position")) {
            int position;
            // getInt is only reached when the key exists, so its own 0 fallback does not come into
            // play here.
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
            // An absent waterAmount is stored as 0, so getWaterAmount always finds an Integer to
            // unbox.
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
        // Unboxes the stored Integer, which fromBundle always stores, using -1 when the argument
        // was absent.
        return (int) values.get("position");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Recipe getRecipe() {
        return (Recipe) values.get("recipe");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RecipeStep getStep() {
        return (RecipeStep) values.get("step");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StepSelectionFragmentGridArgs that = (StepSelectionFragmentGridArgs) object;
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
        // The getters unbox, so positions compare by value rather than by Integer identity.
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if (values.containsKey("waterAmount") != that.values.containsKey("waterAmount")) {
            return false;
        }
        return getWaterAmount() == that.getWaterAmount();
    }

    @SuppressWarnings("unchecked")
    public int getWaterAmount() {
        return (int) values.get("waterAmount");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Mixes fields in a fixed order with a 31 multiplier, using 0 for a null object. If the
        // three object hashes were 0, then position -1 and waterAmount 0 give 1, 31, 961, 29791,
        // 923520, 28629120. Overflow simply wraps in int arithmetic.
        int result = 1;
        result = 31 * result + (getCoffeeType() != null ? getCoffeeType().hashCode() : 0);
        result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
        result = 31 * result + (getRecipe() != null ? getRecipe().hashCode() : 0);
        result = 31 * result + getPosition();
        result = 31 * result + getWaterAmount();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Builds the text from the getters, so a null object prints as "null".
        return "StepSelectionFragmentGridArgs{"
                + "coffeeType=" + getCoffeeType()
                + ", step=" + getStep()
                + ", recipe=" + getRecipe()
                + ", position=" + getPosition()
                + ", waterAmount=" + getWaterAmount()
                + "}";
    }
}
