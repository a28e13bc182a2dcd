package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.StepResult;

/**
 * Hands a saved step from the step editor back to the recipe editor. Scoped to the activity.
 */
public class EditRecipeViewModel extends ViewModel {

    private final MutableLiveData<StepResult> stepResult = new MutableLiveData<>();

    public MutableLiveData<StepResult> getStepResult() {
        return stepResult;
    }

    public void setStepResult(StepResult result) {
        stepResult.setValue(result);
    }
}
