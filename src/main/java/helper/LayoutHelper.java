package helper;

import android.content.Context;
import android.view.View;

import app.binding.TimerFragmentBinding;

/** Puts the timer layout back to its finished state: the running step's countdown, pour wave and next button go. */
public class LayoutHelper {

    private final TimerFragmentBinding binding;

    public LayoutHelper(Context context, TimerFragmentBinding binding) {
        this.binding = binding;
    }

    public void reset() {
        binding.countDownContainer.setVisibility(View.GONE);
        binding.waveHeaderContainer.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
    }
}
