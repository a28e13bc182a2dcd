package app.binding;

import android.view.View;

import com.jaygoo.widget.RangeSeekBar;

public final class RangeSeekBarBinding {
  private final RangeSeekBar rootView;

  public final RangeSeekBar rangeSeekBar;

  private RangeSeekBarBinding(RangeSeekBar rootView, RangeSeekBar rangeSeekBar) {
    this.rootView = rootView;
    this.rangeSeekBar = rangeSeekBar;
  }

  public static RangeSeekBarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the seek bar itself, so both fields hold one object. The cast alone would let
    // null through.
    RangeSeekBar rangeSeekBar = (RangeSeekBar) rootView;

    return new RangeSeekBarBinding(rangeSeekBar, rangeSeekBar);
  }
}
