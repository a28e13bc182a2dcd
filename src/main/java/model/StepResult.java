package model;

import com.pelbenor.zalrovan.entity.RecipeStep;

/**
 * A step coming back from the step editor, with its place in the recipe's list: -1 for a new
 * step.
 */
public class StepResult {

    private final RecipeStep step;
    private final Integer position;

    public StepResult(RecipeStep step, int position) {
        this.step = step;
        this.position = position;
    }

    public RecipeStep getStep() {
        return step;
    }

    public Integer getPosition() {
        return position;
    }
}
