/*
 * Holds a step row binding as a view tag so recycled rows reuse their views.
 */
package app.zalrovan.list;

import app.binding.StepSelectionBinding;

public class StepViewTag {

    public StepViewTag(StepSelectionBinding binding) {

        this.binding = binding;
    }

    StepSelectionBinding binding;
}
